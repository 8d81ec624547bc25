package com.norraria.android.activities;

import com.norraria.android.base.ShareAdapter;

final class WorksRecQzoneShareCallback extends ShareAdapter {
    final WorksRecAct activity;

    WorksRecQzoneShareCallback(WorksRecAct worksRecAct) {
        this.activity = worksRecAct;
    }

    /**
     * Posts the dialog hide to the activity's handler rather than running it inline.
     */
    @Override
    public final void onStart() {
        this.activity.mainHandler.post(new WorksRecQzoneDismissRunnable(this));
    }
}
