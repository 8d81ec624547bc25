/*
 * Handles the reply to one page request for new soundtracks, made by a NewSoundtrackSource. A
 * successful page is appended to the source's items, its cursor becomes the next token, and the
 * listener gets true. A network failure gives the listener the error and shows a network toast. A
 * null or unsuccessful response gives the listener a null error, after the response's error is
 * shown when there is one.
 */
package com.norraria.android.adapters;

import android.content.Context;

import com.norraria.android.R;
import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.ApiResponse;
import com.norraria.android.module.model.SoundtrackPage;

import org.apache.commons.lang3.StringUtils;

import retrofit.RetrofitError;
import retrofit.client.Response;

final class NewSoundtrackCallback extends ApiCallback {
    final NewSoundtrackSource source;
    final PageResultListener listener;

    NewSoundtrackCallback(NewSoundtrackSource source, Context context, PageResultListener listener) {
        super(context);
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final void failure(RetrofitError error) {
        // The listener hears about the failure before the toast is shown on the main activity.
        this.listener.onError(error);
        com.norraria.android.uitls.ToastUtils.showToast(source.adapter.mainAct, R.string.net_work_error);
    }

    @Override
    public final void success(Object result, Response response) {
        // The result is cast without a check, so a result that is not an ApiResponse throws
        // ClassCastException here.
        ApiResponse apiResponse = (ApiResponse) result;
        if (apiResponse != null) {
            if (apiResponse.success) {
                // Pages are appended in order; reload clears the list before it asks for the first
                // page again.
                this.source.items.addAll(((SoundtrackPage) apiResponse.data).list);
                this.source.nextToken = ((SoundtrackPage) apiResponse.data).nextCursorId;
                // This source clears hasMore when the token is blank (StringUtils.isBlank).
                if (StringUtils.isBlank(this.source.nextToken)) {
                    this.source.hasMore = false;
                }
                this.listener.onResult(true);
                return;
            }
            // On an unsuccessful response the error is shown. Either way the listener gets an
            // error, so the load ends.
            apiResponse.showError(this.source.adapter.context);
        }
        this.listener.onError(null);
    }
}
