/*
 * Closes the given popup window on either outcome of an action, so the popup goes away whether
 * prepare or release is called.
 */
package com.norraria.android.adapters;

import android.widget.PopupWindow;

import com.norraria.android.callback.ActionListener;

final class PopupDismissListener implements ActionListener {

    final MyWorkSetAdapter$ViewHolder holder;

    final PopupWindow popup;

    PopupDismissListener(MyWorkSetAdapter$ViewHolder holder, PopupWindow popup) {
        super();
        this.holder = holder;
        this.popup = popup;
    }

    @Override
    public final void prepare() {
        this.popup.dismiss();
    }

    @Override
    public final void release() {
        this.popup.dismiss();
    }
}
