package com.norraria.android.activities;

final class WorksRecQzoneDismissRunnable implements Runnable {
    final WorksRecQzoneShareCallback shareCallback;

    WorksRecQzoneDismissRunnable(WorksRecQzoneShareCallback worksRecQzoneShareCallback) {
        this.shareCallback = worksRecQzoneShareCallback;
    }

    /**
     * Hides the activity's share dialog on the handler it was posted to.
     */
    @Override
    public final void run() {
        WorksRecQzoneShareCallback.dismissPopup(this.shareCallback.activity.shareDialog);
    }
}
