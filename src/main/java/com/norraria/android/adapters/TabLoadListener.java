/*
 * Maps a tab's page load onto a LoadStateListener: any result, true or false, counts as loaded,
 * and any error counts as failed.
 */
package com.norraria.android.adapters;

final class TabLoadListener implements PageResultListener {
    final TabAdapter adapter;
    final LoadStateListener listener;

    TabLoadListener(TabAdapter adapter, LoadStateListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onError(Throwable error) {
        this.listener.onFailed();
    }

    @Override
    public final void onResult(boolean result) {
        this.listener.onLoaded();
    }
}
