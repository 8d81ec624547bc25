/*
 * Retry click: resets the progress bar to 0, hides the content layout, shows the root layout, and
 * uploads again with the same binder.
 */
package com.norraria.android.activities;

import android.view.View;

import com.norraria.android.callback.RecordViewBinder;

final class WorksRecRetryClickListener implements View.OnClickListener {
    final WorksRecAct activity;
    final RecordViewBinder controller;

    WorksRecRetryClickListener(WorksRecAct worksRecAct, RecordViewBinder recordViewBinder) {
        this.activity = worksRecAct;
        this.controller = recordViewBinder;
    }

    @Override
    public final void onClick(View v) {
        // These views are the ones bindViews stored on the activity, so bindViews must have run
        // before a click.
        this.activity.progressBar.setProgress(0);
        this.activity.contentLayout.setVisibility(View.GONE);
        this.activity.rootLayout.setVisibility(View.VISIBLE);
        this.activity.uploadWork(this.controller);
    }
}
