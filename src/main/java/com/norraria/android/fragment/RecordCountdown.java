/*
 * A 60-second timer that ticks each second: every tick shows the whole seconds left in the
 * fragment's countdown text, and finishing stops the take and ends sampling.
 */
package com.norraria.android.fragment;

import android.os.CountDownTimer;

final class RecordCountdown extends CountDownTimer {
    final RecodeFragment fragment;

    public RecordCountdown(RecodeFragment fragment) {
        super(60000L, 1000L);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        fragment.resetRecording();
        fragment.keepSampling = false;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        fragment.timeDownTv.setText(String.valueOf(millisUntilFinished / 1000L));
    }
}
