package com.norraria.android.activities;

final class WorksRecQzoneDismissRunnable implements Runnable {
    final WorksRecQzoneShareCallback task;

    WorksRecQzoneDismissRunnable(WorksRecQzoneShareCallback worksRecQzoneShareCallback) {
        this.task = worksRecQzoneShareCallback;
    }

    /**
     * Hides the activity's share dialog on the handler it was posted to.
     */
    @Override
    public final void run() {
        WorksRecQzoneShareCallback.dismissPopup(this.task.activity.shareDialog);
    }
}
