/*
 * MainPageAdapter.requestLoad(BaseCallback) wraps its callback in one of these for each request,
 * so only a successful reload of the current tab reaches refresh.
 */
package com.norraria.android.adapters;

import com.norraria.android.callback.Refreshable;

/**
 * Calls the Refreshable once the tab has loaded; a failure leaves it alone.
 */
final class RefreshableLoadListener implements LoadStateListener {
    final Refreshable callback;

    RefreshableLoadListener(Refreshable callback) {
        this.callback = callback;
    }

    @Override
    public final void onLoaded() {
        callback.refresh();
    }

    @Override
    public final void onFailed() {
    }
}
