/*
 * Action listener that, on prepare, makes the activity itself the popup's dismiss listener;
 * release does nothing.
 */
package com.norraria.android.activities;

import android.widget.PopupWindow;

import com.norraria.android.callback.ActionListener;

final class WorksRecPopupListener implements ActionListener {
    final WorksRecAct activity;
    final PopupWindow popup;

    WorksRecPopupListener(WorksRecAct worksRecAct, PopupWindow popupWindow) {
        this.activity = worksRecAct;
        this.popup = popupWindow;
    }

    @Override
    public void prepare() {
        // The activity must implement PopupWindow.OnDismissListener for this call to compile.
        this.popup.setOnDismissListener(this.activity);
    }

    @Override
    public void release() {
    }
}
