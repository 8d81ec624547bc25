package com.norraria.android.adapters;

/**
 * Runs on the activity handler's thread and dismisses the adapter's shared popup window.
 */
final class HolderUpdateRunnable implements Runnable {
    final HolderUpdateCallback parent;

    HolderUpdateRunnable(HolderUpdateCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        HolderUpdateCallback.dismissPopup(parent.holder.adapter.popupWindow);
    }
}
