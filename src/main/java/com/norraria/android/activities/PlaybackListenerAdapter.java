package com.norraria.android.activities;

import com.norraria.android.custom.helper.PlaybackListener;

/**
 * Every PlaybackListener callback is a no-op; onCompleted and onStopped are final, so subclasses
 * can only override onPrepared and onProgress.
 */
class PlaybackListenerAdapter implements PlaybackListener {
    final WorksRecAct activity;

    PlaybackListenerAdapter(WorksRecAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onProgress(int percent, int millis) {

    }

    @Override
    public final void onCompleted() {

    }

    @Override
    public final void onStopped() {

    }
}
