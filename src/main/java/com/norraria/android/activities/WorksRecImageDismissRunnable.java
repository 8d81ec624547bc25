package com.norraria.android.activities;

final class WorksRecImageDismissRunnable implements Runnable {
    final WorksRecImageShareCallback shareCallback;

    WorksRecImageDismissRunnable(WorksRecImageShareCallback worksRecImageShareCallback) {
        this.shareCallback = worksRecImageShareCallback;
    }

    /**
     * Hides the activity's share dialog on the handler it was posted to.
     */
    @Override
    public final void run() {
        WorksRecImageShareCallback.dismissPopup(this.shareCallback.activity.shareDialog);
    }
}
