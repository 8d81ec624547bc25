/*
 * Lets the keyboard's Done action on the phone-number fragment's field call requestLoginCode.
 */
package com.norraria.android.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final LoginAct$InputMobbileNumFragment fragment;

    LoginEditorActionListener(LoginAct$InputMobbileNumFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final boolean onEditorAction(TextView textView, int actionCode, KeyEvent keyEvent) {
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            fragment.requestLoginCode();
        }
        // Returning false leaves the event unconsumed, so the default Done handling still runs.
        return false;
    }
}
