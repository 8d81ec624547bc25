/*
 * Reacts to a page load for one tab of a MainPageAdapter. When the load reports success and
 * tabName equals the currentTab passed in, it switches the adapter to that tab. The ShareAdapter
 * hooks run only when that reference is non-null.
 */
package com.norraria.android.adapters;

import com.norraria.android.base.ShareAdapter;

import timber.log.Timber;

final class ReloadCallback implements PageResultListener {
    final MainPageAdapter adapter;
    final String currentTab;
    final ShareAdapter shareAdapter;
    final String tabName;

    ReloadCallback(MainPageAdapter adapter, String tabName, String currentTab) {
        this.adapter = adapter;
        this.tabName = tabName;
        this.currentTab = currentTab;
        this.shareAdapter = null;
    }

    @Override
    public final void onError(Throwable error) {
        if (this.shareAdapter != null) {
            this.shareAdapter.onStart();
        }
    }

    @Override
    public final void onResult(boolean loaded) {
        // A null tabName fails this check, so a result for an unnamed tab does nothing.
        if (loaded && this.tabName != null && this.tabName.equals(this.currentTab)) {
            Timber.d("重新刷新：" + this.tabName);
            this.adapter.switchTab(this.tabName);
            if (this.shareAdapter != null) {
                this.shareAdapter.onCancel();
            }
        }
    }
}
