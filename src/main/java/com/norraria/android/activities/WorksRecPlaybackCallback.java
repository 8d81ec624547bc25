/*
 * Playback listener for the soundtrack started after the countdown. When the player is prepared it
 * posts the switch into recording, and on each progress report it sizes the record bar to the
 * track's duration.
 */
package com.norraria.android.activities;

import timber.log.Timber;

final class WorksRecPlaybackCallback extends PlaybackListenerAdapter {
    final WorksRecCountdownEndRunnable countdownEnd;

    WorksRecPlaybackCallback(WorksRecCountdownEndRunnable worksRecCountdownEndRunnable) {
        super(worksRecCountdownEndRunnable.tick.task.activity);
        this.countdownEnd = worksRecCountdownEndRunnable;
    }

    @Override
    public void onPrepared() {
        Timber.d("播放开始了，可以录了: %s", System.currentTimeMillis());
        this.countdownEnd.tick.task.activity.mainHandler.post(new WorksRecStartRecordingRunnable(this));
    }

    @Override
    public void onProgress(int current, int duration) {
        this.countdownEnd.tick.task.activity.recordProgress.setMax(duration);
        // Progress never moves backwards: a value at or below the current one leaves the bar as it
        // is, so 500 followed by 400 stays at 500.
        this.countdownEnd.tick.task.activity.recordProgress.setProgress(current <= this.countdownEnd.tick.task.activity.recordProgress.getProgress() ? this.countdownEnd.tick.task.activity.recordProgress.getProgress() : current);
    }
}
