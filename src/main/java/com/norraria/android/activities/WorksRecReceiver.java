/*
 * Broadcast receiver tied to the recording activity. It stops an active recording, and once the
 * activity is done it replays the raw video when both the preview player and that file exist.
 */
package com.norraria.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class WorksRecReceiver extends BroadcastReceiver {
    final WorksRecAct activity;

    WorksRecReceiver(WorksRecAct worksRecAct) {
        this.activity = worksRecAct;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Recording moves to stopping on any broadcast this receiver gets.
        if (this.activity.recordState == WorksRecAct.stateRecording) {
            this.activity.setState(WorksRecAct.stateStopping);
        }
        // Checked after the first branch, so one broadcast can both stop recording and replay the
        // video if setState moves straight to done.
        if (this.activity.recordState == WorksRecAct.stateDone && this.activity.previewPlayer != null && this.activity.rawVideoFile != null) {
            this.activity.playPreview(this.activity.rawVideoFile);
        }
    }
}
