package com.norraria.android.activities;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread every second; CountdownHandler does the counting on the main thread.
 */
final class VerificationCountdownTask extends TimerTask {
    final LoginAct$VerificationCodeFragment fragment;

    VerificationCountdownTask(LoginAct$VerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.countdownHandler.sendEmptyMessage(1);
    }
}
