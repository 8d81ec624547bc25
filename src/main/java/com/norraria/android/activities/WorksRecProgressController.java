package com.norraria.android.activities;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.Timer;

import com.norraria.android.base.ShareAdapter;
import com.norraria.android.callback.RecordViewBinder;

final class WorksRecProgressController implements RecordViewBinder {
    ShareAdapter task;
    final WorksRecAct activity;
    int delay;
    WorksRecProgressTimerTask timerTask;

    WorksRecProgressController(WorksRecAct worksRecAct) {
        this.activity = worksRecAct;
        this.delay = 100;
    }

    @Override
    public final void bindViews(ProgressBar progressBar, LinearLayout contentLayout, RelativeLayout rootLayout, ShareAdapter shareAdapter) {
        this.activity.progressBar = progressBar;
        this.activity.contentLayout = contentLayout;
        this.activity.rootLayout = rootLayout;
        this.activity.progressBar.setMax(100);
        this.task = shareAdapter;
    }

    /**
     * The arguments go into the task in swapped order: sent becomes finishing and succeeded
     * becomes advance.
     */
    @Override
    public final void setState(boolean succeeded, boolean sent) {
        // A repeated report keeps the task that runs; a new state replaces it.
        if (this.activity.timer != null && this.timerTask != null
                && this.timerTask.finishing == sent && this.timerTask.advance == succeeded) {
            return;
        }
        if (this.timerTask != null) {
            this.timerTask.cancel();
        }
        if (this.activity.timer == null) {
            this.activity.timer = new Timer();
        }
        // The task starts after 1 s. The period is read now, so a later change to delay only
        // affects tasks scheduled after it.
        this.timerTask = new WorksRecProgressTimerTask(this, sent, succeeded);
        this.activity.timer.schedule(this.timerTask, 1000, this.delay);
    }
}
