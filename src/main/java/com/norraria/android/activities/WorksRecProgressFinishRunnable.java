package com.norraria.android.activities;

final class WorksRecProgressFinishRunnable implements Runnable {
    final WorksRecProgressStepRunnable step;

    WorksRecProgressFinishRunnable(WorksRecProgressStepRunnable worksRecProgressStepRunnable) {
        this.step = worksRecProgressStepRunnable;
    }

    /**
     * Hides the share dialog of the activity reached through the step runnable.
     */
    @Override
    public final void run() {
        WorksRecProgressTask.dismissPopup(this.step.activity.activity.shareDialog);
    }
}
