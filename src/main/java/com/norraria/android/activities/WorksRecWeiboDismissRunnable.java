package com.norraria.android.activities;

final class WorksRecWeiboDismissRunnable implements Runnable {
    final WorksRecWeiboShareCallback task;

    WorksRecWeiboDismissRunnable(WorksRecWeiboShareCallback worksRecWeiboShareCallback) {
        this.task = worksRecWeiboShareCallback;
    }

    /**
     * Hides the activity's share dialog on the handler it was posted to.
     */
    @Override
    public final void run() {
        WorksRecWeiboShareCallback.dismissPopup(this.task.activity.shareDialog);
    }
}
