/*
 * When a popup it is registered on is dismissed, leaves the recording screen through the
 * activity's animated exit.
 */
package com.norraria.android.activities;

import android.widget.PopupWindow;

final class WorksRecPopupDismissListener implements PopupWindow.OnDismissListener {
    final WorksRecAct activity;

    WorksRecPopupDismissListener(WorksRecAct worksRecAct) {
        this.activity = worksRecAct;
    }

    @Override
    public final void onDismiss() {
        this.activity.exitWithAnimation();
    }
}
