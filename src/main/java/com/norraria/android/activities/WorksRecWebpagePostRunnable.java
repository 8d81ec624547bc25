/*
 * Middle step of the webpage share chain. WorksRecWebpageShareCallback posts it to the activity's
 * handler, and it then posts WorksRecWebpageDismissRunnable through getMainHandler, passing itself
 * in as the step.
 */
package com.norraria.android.activities;

final class WorksRecWebpagePostRunnable implements Runnable {
    final WorksRecWebpageShareCallback shareCallback;

    WorksRecWebpagePostRunnable(WorksRecWebpageShareCallback worksRecWebpageShareCallback) {
        this.shareCallback = worksRecWebpageShareCallback;
    }

    /**
     * Posts a second runnable, so the dialog hides one handler pass later.
     */
    @Override
    public final void run() {
        this.shareCallback.activity.getMainHandler().post(new WorksRecWebpageDismissRunnable(this));
    }
}
