/*
 * Posted by HolderImageShareCallback.onStart. It looks up popupWindow through
 * parent.holder.adapter when it runs, so a share from any row closes the one window the adapter
 * holds.
 */
package com.norraria.android.adapters;

/**
 * Runs on the activity handler's thread and dismisses the adapter's shared popup window.
 */
final class HolderImageDismissRunnable implements Runnable {
    final HolderImageShareCallback parent;

    HolderImageDismissRunnable(HolderImageShareCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        HolderImageShareCallback.dismissPopup(parent.holder.adapter.popupWindow);
    }
}
