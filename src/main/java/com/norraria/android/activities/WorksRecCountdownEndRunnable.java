/*
 * Runs on the activity's handler after each countdown step. While remaining is above zero it shows
 * the number. At zero it hides the countdown, cancels the timer, prepares recording and plays the
 * soundtrack, whose callback starts the recording.
 */
package com.norraria.android.activities;

import android.view.View;

final class WorksRecCountdownEndRunnable implements Runnable {
    final WorksRecCountdownRunnable tick;

    WorksRecCountdownEndRunnable(WorksRecCountdownRunnable worksRecCountdownRunnable) {
        this.tick = worksRecCountdownRunnable;
    }

    @Override
    public final void run() {
        if (this.tick.task.remaining > 0) {
            this.tick.task.activity.mCountdown.setText(String.valueOf(this.tick.task.remaining));
            return;
        }
        this.tick.task.activity.mCountDownWrap.setVisibility(View.GONE);
        this.tick.task.activity.mNavBack.setVisibility(View.INVISIBLE);
        this.tick.task.activity.countdownTimer.cancel();
        this.tick.task.activity.initRecodeSound();
        this.tick.task.activity.mAudioPlayer.playWithFinishCallback(this.tick.task.activity.soundRecFilePath, this.tick.task.activity, new WorksRecPlaybackCallback(this));
    }
}
