package com.norraria.android.adapters;

/**
 * Runs on the activity handler's thread and dismisses the adapter's shared popup window.
 */
final class HolderReloadRunnable implements Runnable {
    final HolderReloadCallback parent;

    HolderReloadRunnable(HolderReloadCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        HolderReloadCallback.dismissPopup(parent.holder.adapter.popupWindow);
    }
}
