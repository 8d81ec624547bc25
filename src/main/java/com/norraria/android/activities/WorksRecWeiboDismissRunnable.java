/*
 * Posted by WorksRecWeiboShareCallback.onStart. It reads shareDialog from the activity only when
 * it runs, so the dialog dismissed is whichever one the field holds at that moment.
 */
package com.norraria.android.activities;

final class WorksRecWeiboDismissRunnable implements Runnable {
    final WorksRecWeiboShareCallback shareCallback;

    WorksRecWeiboDismissRunnable(WorksRecWeiboShareCallback worksRecWeiboShareCallback) {
        this.shareCallback = worksRecWeiboShareCallback;
    }

    /**
     * Hides the activity's share dialog on the handler it was posted to.
     */
    @Override
    public final void run() {
        WorksRecWeiboShareCallback.dismissPopup(this.shareCallback.activity.shareDialog);
    }
}
