package com.norraria.android.activities;

import java.util.TimerTask;

final class WorksRecProgressTimerTask extends TimerTask {
    final WorksRecProgressController activity;
    final boolean finishing;
    final boolean advance;

    WorksRecProgressTimerTask(WorksRecProgressController controller, boolean finishing, boolean advance) {
        this.activity = controller;
        this.finishing = finishing;
        this.advance = advance;
    }

    /**
     * Runs on the Timer thread once per period. Without finishing, progress creeps to 70. With
     * finishing but no advance, it keeps adding 1. With both, it climbs to 100, e.g. 30 ticks from
     * 70, and then ends the whole timer.
     */
    @Override
    public final void run() {
        this.activity.activity.isActive = false;
        if (this.activity.activity.progressBar.getProgress() < 70 && !this.finishing) {
            this.activity.activity.progressBar.setProgress(this.activity.activity.progressBar.getProgress() + 1);
        }
        if (this.finishing && !this.advance) {
            this.activity.activity.progressBar.setProgress(this.activity.activity.progressBar.getProgress() + 1);
        }
        if (this.advance && this.finishing) {
            if (this.activity.activity.progressBar.getProgress() < 100) {
                this.activity.activity.progressBar.setProgress(this.activity.activity.progressBar.getProgress() + 1);
                // Only tasks scheduled after this point run at the 20 ms period.
                this.activity.delay = 20;
                return;
            }
            if (this.activity.activity.timer != null) {
                // Cancelling the timer also stops every other task scheduled on it.
                this.activity.activity.timer.cancel();
                this.activity.activity.timer = null;
            }
            this.activity.activity.isActive = true;
            this.activity.activity.mainHandler.post(new WorksRecProgressDoneRunnable(this));
        }
    }
}
