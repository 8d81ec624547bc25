package com.norraria.android.activities;

import android.view.View;

final class WorksRecStartRecordingRunnable implements Runnable {
    final WorksRecPlaybackCallback callback;

    WorksRecStartRecordingRunnable(WorksRecPlaybackCallback worksRecPlaybackCallback) {
        this.callback = worksRecPlaybackCallback;
    }

    /**
     * Enters recording, then shows the start control and restores the back button hidden when the
     * countdown ended.
     */
    @Override
    public final void run() {
        this.callback.countdownEnd.tick.task.activity.setState(WorksRecAct.stateRecording);
        this.callback.countdownEnd.tick.task.activity.mStartRecording.setVisibility(View.VISIBLE);
        this.callback.countdownEnd.tick.task.activity.mNavBack.setVisibility(View.VISIBLE);
    }
}
