/*
 * Timer task that holds the countdown value, starting at 3; each run hands the decrement to the
 * activity's handler.
 */
package com.norraria.android.activities;

import java.util.TimerTask;

final class WorksRecCountdownTask extends TimerTask {
    final WorksRecAct activity;
    int remaining;

    WorksRecCountdownTask(WorksRecAct worksRecAct) {
        this.remaining = 3;
        this.activity = worksRecAct;
    }

    @Override
    public final void run() {
        this.activity.mainHandler.post(new WorksRecCountdownRunnable(this));
    }
}
