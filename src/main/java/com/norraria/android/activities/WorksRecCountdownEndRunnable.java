package com.norraria.android.activities;

import android.view.View;

final class WorksRecCountdownEndRunnable implements Runnable {
    final WorksRecCountdownRunnable activity;

    WorksRecCountdownEndRunnable(WorksRecCountdownRunnable worksRecCountdownRunnable) {
        this.activity = worksRecCountdownRunnable;
    }

    /**
     * Shows 2, then 1. At 0 it hides the overlay and back button, stops the countdown, prepares
     * sound recording and plays soundRecFilePath.
     */
    @Override
    public final void run() {
        if (this.activity.activity.remaining > 0) {
            this.activity.activity.activity.mCountdown.setText(String.valueOf(this.activity.activity.remaining));
            return;
        }
        this.activity.activity.activity.mCountDownWrap.setVisibility(View.GONE);
        this.activity.activity.activity.mNavBack.setVisibility(View.INVISIBLE);
        // Cancelled here so no further ticks arrive after the count ends.
        this.activity.activity.activity.countdownTimer.cancel();
        this.activity.activity.activity.initRecodeSound();
        this.activity.activity.activity.mAudioPlayer.playWithFinishCallback(this.activity.activity.activity.soundRecFilePath, this.activity.activity.activity, new WorksRecPlaybackCallback(this));
    }
}
