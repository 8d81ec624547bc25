package com.norraria.android.activities;

final class WorksRecCountdownRunnable implements Runnable {
    final WorksRecCountdownTask activity;

    WorksRecCountdownRunnable(WorksRecCountdownTask worksRecCountdownTask) {
        this.activity = worksRecCountdownTask;
    }

    /**
     * Decrements the counter, then posts the display step, which runs on a later handler pass.
     */
    @Override
    public final void run() {
        this.activity.remaining--;
        this.activity.activity.mainHandler.post(new WorksRecCountdownEndRunnable(this));
    }
}
