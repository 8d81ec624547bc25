package com.norraria.android.activities;

import com.norraria.android.base.ShareAdapter;

final class WorksRecRefreshTask extends ShareAdapter {
    final WorksRecAct activity;

    WorksRecRefreshTask(WorksRecAct worksRecAct) {
        this.activity = worksRecAct;
    }

    /**
     * Posts the dialog hide to the activity's main handler rather than running it inline.
     */
    @Override
    public final void onStart() {
        this.activity.getMainHandler().post(new WorksRecRefreshRunnable(this));
    }
}
