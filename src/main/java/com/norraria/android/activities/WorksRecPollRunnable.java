package com.norraria.android.activities;

final class WorksRecPollRunnable implements Runnable {
    final WorksRecPollTask activity;

    WorksRecPollRunnable(WorksRecPollTask worksRecPollTask) {
        this.activity = worksRecPollTask;
    }

    /**
     * Hides the activity's share dialog on the handler it was posted to.
     */
    @Override
    public final void run() {
        WorksRecPollTask.dismissPopup(this.activity.activity.shareDialog);
    }
}
