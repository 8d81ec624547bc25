/*
 * Handles the server reply to a logout request from ConfigAct. On a successful ApiResponse it
 * wipes the stored user preferences, restarts at LoginAct in a fresh task and finishes the
 * settings screen. A null or unsuccessful reply leaves everything unchanged.
 */
package com.norraria.android.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.ApiResponse;

import retrofit.client.Response;

final class ConfigLogoutCallback extends ApiCallback {
    final ConfigAct activity;

    ConfigLogoutCallback(ConfigAct activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void success(Object resp, Response response) {
        ApiResponse apiResponse = (ApiResponse) resp;
        if (apiResponse != null && apiResponse.success) {
            SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences("hehe_user_info", Context.MODE_PRIVATE).edit();
            editor.clear();
            // commit writes synchronously, so the cleared preferences are saved before LoginAct
            // starts.
            editor.commit();
            Intent intent = new Intent(activity, LoginAct.class);
            // A new, cleared task: login starts with the old back stack gone.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
