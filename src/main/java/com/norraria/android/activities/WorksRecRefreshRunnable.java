package com.norraria.android.activities;

final class WorksRecRefreshRunnable implements Runnable {
    final WorksRecRefreshTask activity;

    WorksRecRefreshRunnable(WorksRecRefreshTask worksRecRefreshTask) {
        this.activity = worksRecRefreshTask;
    }

    /**
     * Hides the activity's share dialog on the handler it was posted to.
     */
    @Override
    public final void run() {
        WorksRecRefreshTask.dismissPopup(this.activity.activity.shareDialog);
    }
}
