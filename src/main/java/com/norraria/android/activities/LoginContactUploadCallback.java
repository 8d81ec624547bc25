package com.norraria.android.activities;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.ApiResponse;
import com.norraria.android.module.model.LoginTicket;
import com.norraria.android.uitls.UserInfoPrefsHolder;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit.client.Response;

/**
 * 验证码登录的回调: 保存ticket和手机号, 上传通讯录里的号码, 然后进入首页
 */
final class LoginContactUploadCallback extends ApiCallback {
    final LoginAct$VerificationCodeFragment fragment;

    LoginContactUploadCallback(LoginAct$VerificationCodeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void success(Object resp, Response response) {
        ApiResponse apiResponse = (ApiResponse) resp;
        if (apiResponse == null) {
            return;
        }
        if (apiResponse.success) {
            // LoginAct skips login when a ticket is stored; ConfigAct shows mMobile.
            UserInfoPrefsHolder.INSTANCE.saveString("ticket", ((LoginTicket) apiResponse.data).ticket);
            UserInfoPrefsHolder.INSTANCE.saveString("mMobile", fragment.phoneNumber);
            List<String> phones = new ArrayList<String>();
            Cursor cursor = fragment.activity.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    phones.add(cursor.getString(0));
                }
                cursor.close();
            }
            // 没有联系人时不上传
            if (!phones.isEmpty()) {
                fragment.loginAct.mUserService.uploadContact(StringUtils.join(phones, ","),
                        new ContactUploadCallback(fragment.activity));
            }
            fragment.onFinished();
            return;
        }
        apiResponse.showError(fragment.activity);
    }
}
