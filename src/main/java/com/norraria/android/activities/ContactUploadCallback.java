package com.norraria.android.activities;

import android.content.Context;

import com.norraria.android.base.ApiCallback;

import retrofit.client.Response;

import timber.log.Timber;

/**
 * The contact upload runs after login has moved on, so its answer is only logged.
 */
final class ContactUploadCallback extends ApiCallback {

    ContactUploadCallback(Context context) {
        super(context);
    }

    @Override
    public final void success(Object resp, Response response) {
        Timber.d("联系人上传完成");
    }
}
