/*
 * Lets the keyboard's Done action on the verification-code fragment call submitVerificationCode.
 * It returns false so the event is not consumed and the default Done handling still runs.
 */
package com.norraria.android.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class VerificationEditorActionListener implements TextView.OnEditorActionListener {

    final LoginAct$VerificationCodeFragment fragment;

    VerificationEditorActionListener(LoginAct$VerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionCode, KeyEvent keyEvent) {
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            fragment.submitVerificationCode();
        }
        return false;
    }
}
