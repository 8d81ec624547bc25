/*
 * Closes the activity's share dialog when this share starts, using a single post to the main
 * handler. The webpage share callback takes one extra step for the same job.
 */
package com.norraria.android.activities;

import com.norraria.android.base.ShareAdapter;

final class WorksRecWeiboShareCallback extends ShareAdapter {
    final WorksRecAct activity;

    WorksRecWeiboShareCallback(WorksRecAct worksRecAct) {
        this.activity = worksRecAct;
    }

    /**
     * Posts the dialog hide to the activity's main handler rather than running it inline.
     */
    @Override
    public final void onStart() {
        this.activity.getMainHandler().post(new WorksRecWeiboDismissRunnable(this));
    }
}
