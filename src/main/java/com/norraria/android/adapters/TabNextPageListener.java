/*
 * Receives the result of loading the next page for a named tab. Every path ends the adapter's
 * loading state. An error releases the action listener. A result for a tab that is still current
 * refreshes the adapter on true, then prepares the listener on true or releases it on false. A
 * result for another tab is only logged.
 */
package com.norraria.android.adapters;

import timber.log.Timber;

import com.norraria.android.callback.ActionListener;

final class TabNextPageListener implements PageResultListener {
    final TabAdapter adapter;
    final String tabName;
    final ActionListener listener;

    TabNextPageListener(TabAdapter adapter, String tabName, ActionListener listener) {
        this.adapter = adapter;
        this.tabName = tabName;
        this.listener = listener;
    }

    @Override
    public final void onError(Throwable error) {
        // The error may be null, since the sources report an empty response or an offline state
        // with a null error.
        Timber.e(error, "load next fail");
        TabAdapter.finishLoading(this.adapter);
        this.listener.release();
    }

    @Override
    public final void onResult(boolean result) {
        // The match is by suffix. A result for a tab that no longer matches is dropped, but
        // loading still ends.
        if (!this.tabName.endsWith(this.adapter.currentTab)) {
            Timber.d("tab\u5207\u6362\u4e86\uff0c\u5ffd\u7565");
            TabAdapter.finishLoading(this.adapter);
        } else {
            if (result) {
                this.adapter.notifyDataSetChanged();
            }
            TabAdapter.finishLoading(this.adapter);
            if (result) {
                this.listener.prepare();
            } else {
                this.listener.release();
            }
        }
    }
}
