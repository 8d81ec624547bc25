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
        // State 1 moves to 5 on any broadcast this receiver gets.
        if (this.activity.recordState == 1) {
            this.activity.setState(5);
        }
        // recordState is read again here, after setState above may have changed it.
        if (this.activity.recordState == 2 && this.activity.previewPlayer != null && this.activity.rawVideoFile != null) {
            this.activity.playPreview(this.activity.rawVideoFile);
        }
    }
}
