package com.norraria.android.adapters;

/**
 * Runs on the activity handler's thread and dismisses the adapter's shared popup window.
 */
final class HolderRefreshRunnable implements Runnable {
    final HolderRefreshCallback parent;

    HolderRefreshRunnable(HolderRefreshCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        HolderRefreshCallback.dismissPopup(parent.holder.adapter.popupWindow);
    }
}
