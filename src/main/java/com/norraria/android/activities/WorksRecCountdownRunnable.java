/*
 * Lowers the shared countdown by one on the activity's handler, then posts the display step, so
 * each timer tick makes exactly one decrement.
 */
package com.norraria.android.activities;

final class WorksRecCountdownRunnable implements Runnable {
    final WorksRecCountdownTask task;

    WorksRecCountdownRunnable(WorksRecCountdownTask worksRecCountdownTask) {
        this.task = worksRecCountdownTask;
    }

    @Override
    public final void run() {
        this.task.remaining--;
        this.task.activity.mainHandler.post(new WorksRecCountdownEndRunnable(this));
    }
}
