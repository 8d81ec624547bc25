package com.norraria.android.activities;

import android.view.View;

final class WorksRecStartRecordingRunnable implements Runnable {
    final WorksRecPlaybackCallback activity;

    WorksRecStartRecordingRunnable(WorksRecPlaybackCallback worksRecPlaybackCallback) {
        this.activity = worksRecPlaybackCallback;
    }

    /**
     * Sets state 1, then shows the start control and restores the back button hidden when the
     * countdown ended.
     */
    @Override
    public final void run() {
        this.activity.activity.activity.activity.activity.setState(1);
        this.activity.activity.activity.activity.activity.mStartRecording.setVisibility(View.VISIBLE);
        this.activity.activity.activity.activity.activity.mNavBack.setVisibility(View.VISIBLE);
    }
}
