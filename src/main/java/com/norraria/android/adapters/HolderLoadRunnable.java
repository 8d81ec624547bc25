package com.norraria.android.adapters;

/**
 * Runs on the activity handler's thread and dismisses the adapter's shared popup window.
 */
final class HolderLoadRunnable implements Runnable {
    final HolderLoadCallback parent;

    HolderLoadRunnable(HolderLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        HolderLoadCallback.dismissPopup(parent.holder.adapter.popupWindow);
    }
}
