package com.norraria.android.activities;

import com.norraria.android.base.ShareAdapter;

final class WorksRecQqShareCallback extends ShareAdapter {
    final WorksRecAct activity;

    WorksRecQqShareCallback(WorksRecAct worksRecAct) {
        this.activity = worksRecAct;
    }

    /**
     * Posts the dialog hide to the activity's main handler rather than running it inline.
     */
    @Override
    public final void onStart() {
        this.activity.getMainHandler().post(new WorksRecQqDismissRunnable(this));
    }
}
