/*
 * Posted by HolderWeiboShareCallback.onStart. It looks up popupWindow through
 * parent.holder.adapter when it runs, so it closes the window the adapter holds at that time.
 */
package com.norraria.android.adapters;

/**
 * Runs on the activity handler's thread and dismisses the adapter's shared popup window.
 */
final class HolderWeiboDismissRunnable implements Runnable {
    final HolderWeiboShareCallback parent;

    HolderWeiboDismissRunnable(HolderWeiboShareCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        HolderWeiboShareCallback.dismissPopup(parent.holder.adapter.popupWindow);
    }
}
