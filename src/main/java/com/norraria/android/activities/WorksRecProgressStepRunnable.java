package com.norraria.android.activities;

final class WorksRecProgressStepRunnable implements Runnable {
    final WorksRecProgressTask activity;

    WorksRecProgressStepRunnable(WorksRecProgressTask worksRecProgressTask) {
        this.activity = worksRecProgressTask;
    }

    /**
     * Posts a second runnable, so the dialog hides one handler pass later.
     */
    @Override
    public final void run() {
        this.activity.activity.getMainHandler().post(new WorksRecProgressFinishRunnable(this));
    }
}
