/*
 * Last step of the webpage share chain. WorksRecWebpagePostRunnable posts it, and it hands the
 * activity's shareDialog, reached through that step's shareCallback, to the static dismissPopup.
 */
package com.norraria.android.activities;

final class WorksRecWebpageDismissRunnable implements Runnable {
    final WorksRecWebpagePostRunnable step;

    WorksRecWebpageDismissRunnable(WorksRecWebpagePostRunnable worksRecWebpagePostRunnable) {
        this.step = worksRecWebpagePostRunnable;
    }

    /**
     * Hides the share dialog of the activity reached through the step runnable.
     */
    @Override
    public final void run() {
        WorksRecWebpageShareCallback.dismissPopup(this.step.shareCallback.activity.shareDialog);
    }
}
