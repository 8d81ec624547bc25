package com.norraria.android.activities;

final class WorksRecProgressDoneRunnable implements Runnable {
    final WorksRecProgressTimerTask activity;

    WorksRecProgressDoneRunnable(WorksRecProgressTimerTask recordState) {
        this.activity = recordState;
    }

    @Override
    public final void run() {
        // The task is cancelled only if the result popup is still showing.
        if (this.activity.activity.activity.resultPopupWindow != null && this.activity.activity.activity.resultPopupWindow.isShowing()) {
            this.activity.activity.task.onCancel();
        }
    }
}
