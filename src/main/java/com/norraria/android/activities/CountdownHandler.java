/*
 * Updates the verification-code countdown label once for each message whose what is 1,
 * decrementing the fragment's countdownSeconds. At zero it cancels the fragment's timer and shows
 * an underlined resend label. It also resets the count to 60 and makes the label clickable again.
 */
package com.norraria.android.activities;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;

import com.norraria.android.R;

final class CountdownHandler extends Handler {
    final LoginAct$VerificationCodeFragment fragment;

    CountdownHandler(LoginAct$VerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        // Messages that arrive after the fragment is detached are dropped, because getString needs
        // an attached fragment.
        if (fragment.getActivity() == null) {
            return;
        }
        switch (message.what) {
            case 1:
                if (fragment.countdownSeconds > 0) {
                    // This is a pre-decrement: with 60 left the label shows 59. The label reaches
                    // 0 on the 60th tick, and the 61st tick takes the reset branch.
                    fragment.mCountdown.setText(fragment.getString(R.string.countdown, --fragment.countdownSeconds));
                    fragment.mCountdown.setClickable(false);
                    break;
                }
                // countdown finished: offer to resend the code
                fragment.countdownTimer.cancel();
                fragment.mCountdown.setText(R.string.again_send_verification_code);
                String text = fragment.getResources().getString(R.string.again_send_verification_code);
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                // The span covers the whole resend text, so all of it is underlined.
                ssb.setSpan(new UnderlineSpan(), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                fragment.mCountdown.setText(ssb);
                fragment.countdownSeconds = 60;
                fragment.mCountdown.setClickable(true);
                break;
        }
    }

}
