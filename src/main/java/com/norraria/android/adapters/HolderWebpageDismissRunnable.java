/*
 * Posted by HolderWebpageShareCallback.onStart. It reads the adapter's popupWindow only when it
 * runs, so every row's webpage share closes the same window.
 */
package com.norraria.android.adapters;

/**
 * Runs on the activity handler's thread and dismisses the adapter's shared popup window.
 */
final class HolderWebpageDismissRunnable implements Runnable {
    final HolderWebpageShareCallback parent;

    HolderWebpageDismissRunnable(HolderWebpageShareCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        HolderWebpageShareCallback.dismissPopup(parent.holder.adapter.popupWindow);
    }
}
