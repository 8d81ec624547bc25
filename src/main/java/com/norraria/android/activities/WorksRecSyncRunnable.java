package com.norraria.android.activities;

final class WorksRecSyncRunnable implements Runnable {
    final WorksRecSyncTask task;

    WorksRecSyncRunnable(WorksRecSyncTask worksRecSyncTask) {
        this.task = worksRecSyncTask;
    }

    /**
     * Hides the activity's share dialog on the handler it was posted to.
     */
    @Override
    public final void run() {
        WorksRecSyncTask.dismissPopup(this.task.activity.shareDialog);
    }
}
