/*
 * Receives the version-check reply for ConfigAct. When the reply succeeds, it posts
 * UpdateDialogRunnable to a main-looper Handler so the dialog or toast is shown on the UI thread.
 */
package com.norraria.android.activities;

import android.content.Context;
import android.os.Handler;

import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.ApiResponse;

import retrofit.client.Response;

final class ConfigUpdateCallback extends ApiCallback {

    final ConfigAct activity;

    ConfigUpdateCallback(ConfigAct activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void success(Object resp, Response response) {
        ApiResponse apiResponse = (ApiResponse) resp;
        if (apiResponse == null || !apiResponse.success) {
            return;
        }
        Handler handler;
        // The activity's handler is created on first use and then reused for later replies.
        if (activity.handler == null) {
            handler = new Handler(activity.getMainLooper());
            activity.handler = handler;
        } else {
            handler = activity.handler;
        }
        handler.post(new UpdateDialogRunnable(this, apiResponse));
    }
}
