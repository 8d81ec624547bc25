/*
 * The popup is found through holder.adapter while onStart is running, and no runnable is created,
 * so the window is closed before onStart returns.
 */
package com.norraria.android.adapters;

import com.norraria.android.base.ShareAdapter;

/**
 * Dismisses the popup directly inside onStart, without posting through the activity handler.
 */
final class HolderQzoneShareCallback extends ShareAdapter {
    final MyWorkSetAdapter$ViewHolder holder;

    HolderQzoneShareCallback(MyWorkSetAdapter$ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onStart() {
        dismissPopup(holder.adapter.popupWindow);
    }
}
