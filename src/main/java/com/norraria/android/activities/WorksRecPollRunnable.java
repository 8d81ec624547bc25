package com.norraria.android.activities;

final class WorksRecPollRunnable implements Runnable {
    final WorksRecPollTask task;

    WorksRecPollRunnable(WorksRecPollTask worksRecPollTask) {
        this.task = worksRecPollTask;
    }

    /**
     * Hides the activity's share dialog on the handler it was posted to.
     */
    @Override
    public final void run() {
        WorksRecPollTask.dismissPopup(this.task.activity.shareDialog);
    }
}
