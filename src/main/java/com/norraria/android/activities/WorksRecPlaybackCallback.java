package com.norraria.android.activities;

import app.log.AppLog;

final class WorksRecPlaybackCallback extends PlaybackListenerAdapter {
    final WorksRecCountdownEndRunnable activity;

    WorksRecPlaybackCallback(WorksRecCountdownEndRunnable worksRecCountdownEndRunnable) {
        super(worksRecCountdownEndRunnable.activity.activity.activity);
        this.activity = worksRecCountdownEndRunnable;
    }

    /**
     * Recording begins only after playback reports it is prepared.
     */
    @Override
    public void onPrepared() {
        AppLog.debug("播放开始了，可以录了: %s", System.currentTimeMillis());
        this.activity.activity.activity.activity.mainHandler.post(new WorksRecStartRecordingRunnable(this));
    }

    /**
     * Progress never moves backward; at 500, a report of 480 keeps 500.
     */
    @Override
    public void onProgress(int current, int duration) {
        this.activity.activity.activity.activity.recordProgress.setMax(duration);
        this.activity.activity.activity.activity.recordProgress.setProgress(current <= this.activity.activity.activity.activity.recordProgress.getProgress() ? this.activity.activity.activity.activity.recordProgress.getProgress() : current);
    }
}
