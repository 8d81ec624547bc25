package com.norraria.android.activities;

final class WorksRecRefreshRunnable implements Runnable {
    final WorksRecRefreshTask task;

    WorksRecRefreshRunnable(WorksRecRefreshTask worksRecRefreshTask) {
        this.task = worksRecRefreshTask;
    }

    /**
     * Hides the activity's share dialog on the handler it was posted to.
     */
    @Override
    public final void run() {
        WorksRecRefreshTask.dismissPopup(this.task.activity.shareDialog);
    }
}
