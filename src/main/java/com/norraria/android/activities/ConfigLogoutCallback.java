package com.norraria.android.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.ApiResponse;
import com.norraria.android.uitls.UserInfoPrefs;
import com.norraria.android.uitls.UserInfoPrefsHolder;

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
        // A null or unsuccessful response leaves the user logged in and on this screen.
        if (apiResponse != null && apiResponse.success) {
            UserInfoPrefs userInfoPrefs = UserInfoPrefsHolder.INSTANCE;
            // Removes every key in "hehe_user_info"; commit writes before returning.
            SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences("hehe_user_info", 0).edit();
            editor.clear();
            editor.commit();
            Intent intent = new Intent(activity, LoginAct.class);
            // 32768 is FLAG_ACTIVITY_CLEAR_TASK and 268435456 is FLAG_ACTIVITY_NEW_TASK, so login
            // starts with the old back stack gone.
            intent.addFlags(32768);
            intent.addFlags(268435456);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
