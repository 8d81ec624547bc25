package com.norraria.android.activities;

final class WorksRecQqDismissRunnable implements Runnable {
    final WorksRecQqShareCallback shareCallback;

    WorksRecQqDismissRunnable(WorksRecQqShareCallback worksRecQqShareCallback) {
        this.shareCallback = worksRecQqShareCallback;
    }

    /**
     * Hides the activity's share dialog on the handler it was posted to.
     */
    @Override
    public final void run() {
        WorksRecQqShareCallback.dismissPopup(this.shareCallback.activity.shareDialog);
    }
}
