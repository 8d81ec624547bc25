/*
 * Posted once the progress bar reaches 100; if the result popup is still showing, it calls
 * onCancel on the adapter given to the controller.
 */
package com.norraria.android.activities;

final class WorksRecProgressDoneRunnable implements Runnable {
    final WorksRecProgressTimerTask timerTask;

    WorksRecProgressDoneRunnable(WorksRecProgressTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        if (this.timerTask.controller.activity.resultPopupWindow != null && this.timerTask.controller.activity.resultPopupWindow.isShowing()) {
            this.timerTask.controller.task.onCancel();
        }
    }
}
