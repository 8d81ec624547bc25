/*
 * Handles the reply to one hot-soundtrack page request made by a HotSoundtrackSource. A successful
 * page is appended to the source's items, its cursor becomes the source's next token, and the
 * listener gets true. A network failure gives the listener the error and shows a network toast. A
 * null or unsuccessful response gives the listener a null error, after the response's own error is
 * shown when there is one.
 */
package com.norraria.android.adapters;

import android.content.Context;

import com.norraria.android.R;
import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.ApiResponse;
import com.norraria.android.module.model.SoundtrackPage;
import com.norraria.android.uitls.ToastUtils;

import org.apache.commons.lang3.StringUtils;

import retrofit.RetrofitError;
import retrofit.client.Response;

final class HotSoundtrackCallback extends ApiCallback {
    final HotSoundtrackSource source;
    final PageResultListener listener;

    HotSoundtrackCallback(HotSoundtrackSource source, Context context, PageResultListener listener) {
        super(context);
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final void failure(RetrofitError error) {
        // The listener hears about the failure before the toast is shown on the main activity.
        this.listener.onError(error);
        ToastUtils.showToast(this.source.adapter.mainAct, R.string.net_work_error);
    }

    @Override
    public final void success(Object result, Response response) {
        // The result is cast without a check, so a result that is not an ApiResponse throws
        // ClassCastException here.
        ApiResponse apiResponse = (ApiResponse) result;
        if (apiResponse != null) {
            if (apiResponse.success) {
                // Items are appended, not replaced, so page two follows page one; reload is what
                // clears the list before the first page.
                source.items.addAll(((SoundtrackPage) apiResponse.data).list);
                source.nextToken = ((SoundtrackPage) apiResponse.data).nextCursorId;
                // hasMore is cleared when the new token is empty, which stops later loadNext
                // requests.
                if (StringUtils.isEmpty(source.nextToken)) {
                    source.hasMore = false;
                }
                listener.onResult(true);
                return;
            }
            // On an unsuccessful response the error is shown. Either way the listener gets an
            // error, so the load ends.
            apiResponse.showError(source.adapter.context);
        }
        listener.onError(null);
    }

}
