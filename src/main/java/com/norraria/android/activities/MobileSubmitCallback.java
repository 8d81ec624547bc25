/*
 * Handles the reply to submitting a phone number. On success it opens
 * LoginAct$VerificationCodeFragment with the number as an argument and slide animations. On
 * failure it shows the server's error, and a null reply is ignored.
 */
package com.norraria.android.activities;

import android.content.Context;
import android.os.Bundle;

import com.norraria.android.R;
import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.ApiResponse;

import retrofit.client.Response;

final class MobileSubmitCallback extends ApiCallback {
    final LoginAct$InputMobbileNumFragment fragment;

    MobileSubmitCallback(LoginAct$InputMobbileNumFragment fragment, Context context) {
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
            Bundle args = new Bundle();
            // The number the fragment stored is passed to the next fragment under the key Mobbile.
            args.putString("Mobbile", fragment.phoneNumber);
            fragment.activity.replaceFragment(new LoginAct$VerificationCodeFragment(
                    fragment.activity), args, R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit, R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit);
            return;
        }
        apiResponse.showError(fragment.activity);
    }
}
