/*
 * Starts the webpage share chain when sharing begins. onStart posts WorksRecWebpagePostRunnable,
 * which posts the dismiss runnable in turn, so the dialog closes only after two posts.
 */
package com.norraria.android.activities;

import com.norraria.android.base.ShareAdapter;

final class WorksRecWebpageShareCallback extends ShareAdapter {
    final WorksRecAct activity;

    WorksRecWebpageShareCallback(WorksRecAct worksRecAct) {
        this.activity = worksRecAct;
    }

    /**
     * Posts to the activity's handler instead of hiding the dialog inside the callback.
     */
    @Override
    public final void onStart() {
        this.activity.mainHandler.post(new WorksRecWebpagePostRunnable(this));
    }
}
