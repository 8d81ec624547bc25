package com.norraria.android.activities;

final class WorksRecQqDismissRunnable implements Runnable {
    final WorksRecQqShareCallback task;

    WorksRecQqDismissRunnable(WorksRecQqShareCallback worksRecQqShareCallback) {
        this.task = worksRecQqShareCallback;
    }

    /**
     * Hides the activity's share dialog on the handler it was posted to.
     */
    @Override
    public final void run() {
        WorksRecQqShareCallback.dismissPopup(this.task.activity.shareDialog);
    }
}
