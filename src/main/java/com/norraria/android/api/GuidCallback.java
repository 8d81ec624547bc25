/*
 * Handles a GUID response: when the reply reports success, it logs the returned GUID and saves it
 * in user prefs under the key "guid". A reply that is null or not successful saves nothing, and
 * request failures go to ApiCallback's toast.
 */
package com.norraria.android.api;

import android.content.Context;

import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.ApiResponse;
import com.norraria.android.module.model.GuidInfo;
import com.norraria.android.uitls.UserInfoPrefsHolder;

import retrofit.client.Response;
import timber.log.Timber;

public final class GuidCallback extends ApiCallback<GuidInfo> {
    final ApiExecutor runner;

    public GuidCallback(ApiExecutor runner, Context context) {
        super(context);
        this.runner = runner;
    }

    @Override
    public final void success(ApiResponse<GuidInfo> guidData, Response response) {
        if (guidData != null && guidData.success) {
            String guid = guidData.data.guid;
            Timber.d("获得guid: %s", guid);
            UserInfoPrefsHolder.INSTANCE.saveString("guid", guid);
        }
    }
}
