/*
 * Dismisses the result popup on click if it exists and is showing; if the popup is missing or
 * already hidden, a click does nothing.
 */
package com.norraria.android.activities;

import android.view.View;

final class WorksRecPopupDismissClickListener implements View.OnClickListener {
    final WorksRecAct activity;

    WorksRecPopupDismissClickListener(WorksRecAct worksRecAct) {
        this.activity = worksRecAct;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.resultPopupWindow != null && this.activity.resultPopupWindow.isShowing()) {
            this.activity.resultPopupWindow.dismiss();
        }
    }
}
