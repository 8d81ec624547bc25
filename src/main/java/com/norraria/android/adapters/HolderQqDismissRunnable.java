/*
 * Second half of HolderQqShareCallback. The callback posts it, and it finds the popup through the
 * holder's adapter at the moment it runs.
 */
package com.norraria.android.adapters;

/**
 * Runs on the activity handler's thread and dismisses the adapter's shared popup window.
 */
final class HolderQqDismissRunnable implements Runnable {
    final HolderQqShareCallback parent;

    HolderQqDismissRunnable(HolderQqShareCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        HolderQqShareCallback.dismissPopup(parent.holder.adapter.popupWindow);
    }
}
