/*
 * Handles the reply to a verification-code send. On success it starts a new Timer that runs
 * VerificationCountdownTask every 1000 ms after a 60 ms delay. On failure it shows the server's
 * error, and a null reply is ignored.
 */
package com.norraria.android.activities;

import android.content.Context;

import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.ApiResponse;

import java.util.Timer;

import retrofit.client.Response;

final class SendCodeCallback extends ApiCallback {

    final LoginAct$VerificationCodeFragment fragment;

    SendCodeCallback(LoginAct$VerificationCodeFragment fragment, Context context) {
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
            // A fresh Timer is needed each time because CountdownHandler cancels the old one when
            // the count ends, and a cancelled java.util.Timer cannot schedule again.
            fragment.countdownTimer = new Timer();
            fragment.countdownTimer.schedule(new VerificationCountdownTask(fragment), 60, 1000);
            return;
        }
        apiResponse.showError(fragment.activity);
    }
}
