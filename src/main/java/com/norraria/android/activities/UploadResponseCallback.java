/*
 * Handles the reply to the soundtrack upload and closes the loading popup that
 * UploadConfirmCallback opened, on failure and on every success path. A network failure keeps
 * ApiCallback's handling. A null reply shows an unknown-error toast and an unsuccessful one shows
 * the server's error. A success shows a toast, sets result 10001 and finishes CutSoundAct.
 */
package com.norraria.android.activities;

import android.content.Context;

import com.norraria.android.R;
import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.ApiResponse;
import com.norraria.android.uitls.ToastUtils;

import retrofit.RetrofitError;
import retrofit.client.Response;

final class UploadResponseCallback extends ApiCallback {

    final UploadConfirmCallback confirmCallback;

    UploadResponseCallback(UploadConfirmCallback confirmCallback, Context context) {
        super(context);
        this.confirmCallback = confirmCallback;
    }

    @Override
    public final void failure(RetrofitError retrofitError) {
        // ApiCallback's failure handling runs first, and then the popup is dismissed.
        super.failure(retrofitError);
        confirmCallback.promptCallback.activity.secondaryPopup.dismiss();
    }

    @Override
    public final void success(Object resp, Response response) {
        ApiResponse apiResponse = (ApiResponse) resp;
        confirmCallback.promptCallback.activity.secondaryPopup.dismiss();
        if (apiResponse == null) {
            ToastUtils.showToast(confirmCallback.promptCallback.activity, R.string.unknow_error);
        } else if (!apiResponse.success) {
            apiResponse.showError(confirmCallback.promptCallback.activity);
        } else {
            ToastUtils.showToast(confirmCallback.promptCallback.activity, R.string.upload_success);
            // The activity that started CutSoundAct receives 10001 as the result code.
            confirmCallback.promptCallback.activity.setResult(10001);
            confirmCallback.promptCallback.activity.finish();
        }
    }
}
