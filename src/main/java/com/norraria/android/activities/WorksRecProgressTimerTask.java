/*
 * Timer task that moves the progress bar forward by one per run. The path it takes depends on the
 * two flags copied from the controller when the task was created.
 */
package com.norraria.android.activities;

import java.util.TimerTask;

final class WorksRecProgressTimerTask extends TimerTask {
    final WorksRecProgressController controller;
    final boolean finishing;
    final boolean advance;

    WorksRecProgressTimerTask(WorksRecProgressController controller, boolean finishing, boolean advance) {
        this.controller = controller;
        this.finishing = finishing;
        this.advance = advance;
    }

    @Override
    public final void run() {
        // Every run marks the activity inactive, and only the completion branch sets it back to
        // true.
        this.controller.activity.isActive = false;
        // Before finishing, progress creeps up but holds at 70, so 69 goes to 70 and then stops
        // there.
        if (this.controller.activity.progressBar.getProgress() < 70 && !this.finishing) {
            this.controller.activity.progressBar.setProgress(this.controller.activity.progressBar.getProgress() + 1);
        }
        // Finishing without advance keeps adding one per run, and ProgressBar clamps the value at
        // its max of 100.
        if (this.finishing && !this.advance) {
            this.controller.activity.progressBar.setProgress(this.controller.activity.progressBar.getProgress() + 1);
        }
        if (this.advance && this.finishing) {
            // On the success path progress rises one step per run until it reaches 100, and delay
            // becomes 20 ms for later schedules.
            if (this.controller.activity.progressBar.getProgress() < 100) {
                this.controller.activity.progressBar.setProgress(this.controller.activity.progressBar.getProgress() + 1);
                this.controller.delay = 20;
                return;
            }
            // At 100 the shared timer is cancelled and cleared, which also ends this task, and
            // completion is then handed to the handler.
            if (this.controller.activity.timer != null) {
                this.controller.activity.timer.cancel();
                this.controller.activity.timer = null;
            }
            this.controller.activity.isActive = true;
            this.controller.activity.mainHandler.post(new WorksRecProgressDoneRunnable(this));
        }
    }
}
