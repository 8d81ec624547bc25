package com.norraria.android.activities;

final class WorksRecUpdateRunnable implements Runnable {
    final WorksRecUpdateTask task;

    WorksRecUpdateRunnable(WorksRecUpdateTask task) {
        this.task = task;
    }

    /**
     * Hides the activity's share dialog on the handler it was posted to.
     */
    @Override
    public final void run() {
        WorksRecUpdateTask.dismissPopup(task.activity.shareDialog);
    }
}
