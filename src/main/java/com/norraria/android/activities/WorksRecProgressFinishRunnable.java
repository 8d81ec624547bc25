package com.norraria.android.activities;

final class WorksRecProgressFinishRunnable implements Runnable {
    final WorksRecProgressStepRunnable activity;

    WorksRecProgressFinishRunnable(WorksRecProgressStepRunnable worksRecProgressStepRunnable) {
        this.activity = worksRecProgressStepRunnable;
    }

    /**
     * Hides the share dialog of the activity reached through the step runnable.
     */
    @Override
    public final void run() {
        WorksRecProgressTask.dismissPopup(this.activity.activity.activity.shareDialog);
    }
}
