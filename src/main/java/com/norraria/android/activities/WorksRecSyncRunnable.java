package com.norraria.android.activities;

final class WorksRecSyncRunnable implements Runnable {
    final WorksRecSyncTask activity;

    WorksRecSyncRunnable(WorksRecSyncTask worksRecSyncTask) {
        this.activity = worksRecSyncTask;
    }

    /**
     * Hides the activity's share dialog on the handler it was posted to.
     */
    @Override
    public final void run() {
        WorksRecSyncTask.dismissPopup(this.activity.activity.shareDialog);
    }
}
