package com.norraria.android.activities;

import com.norraria.android.base.ShareAdapter;

final class WorksRecImageShareCallback extends ShareAdapter {
    final WorksRecAct activity;

    WorksRecImageShareCallback(WorksRecAct worksRecAct) {
        this.activity = worksRecAct;
    }

    /**
     * Does not hide the dialog directly; it posts the hide to the activity's main handler.
     */
    @Override
    public final void onStart() {
        this.activity.getMainHandler().post(new WorksRecImageDismissRunnable(this));
    }
}
