package com.norraria.android.activities;

final class WorksRecImageDismissRunnable implements Runnable {
    final WorksRecImageShareCallback shareCallback;

    WorksRecImageDismissRunnable(WorksRecImageShareCallback task) {
        this.shareCallback = task;
    }

    /**
     * Hides the activity's share dialog on the handler it was posted to.
     */
    @Override
    public final void run() {
        WorksRecImageShareCallback.dismissPopup(shareCallback.activity.shareDialog);
    }
}
