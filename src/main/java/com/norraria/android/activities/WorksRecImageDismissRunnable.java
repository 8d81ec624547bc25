package com.norraria.android.activities;

final class WorksRecImageDismissRunnable implements Runnable {
    final WorksRecImageShareCallback task;

    WorksRecImageDismissRunnable(WorksRecImageShareCallback task) {
        this.task = task;
    }

    /**
     * Hides the activity's share dialog on the handler it was posted to.
     */
    @Override
    public final void run() {
        WorksRecImageShareCallback.dismissPopup(task.activity.shareDialog);
    }
}
