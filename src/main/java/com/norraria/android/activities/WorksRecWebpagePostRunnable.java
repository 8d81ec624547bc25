package com.norraria.android.activities;

final class WorksRecWebpagePostRunnable implements Runnable {
    final WorksRecWebpageShareCallback activity;

    WorksRecWebpagePostRunnable(WorksRecWebpageShareCallback worksRecWebpageShareCallback) {
        this.activity = worksRecWebpageShareCallback;
    }

    /**
     * Posts a second runnable, so the dialog hides one handler pass later.
     */
    @Override
    public final void run() {
        this.activity.activity.getMainHandler().post(new WorksRecWebpageDismissRunnable(this));
    }
}
