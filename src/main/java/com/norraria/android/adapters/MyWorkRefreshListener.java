/*
 * Action listener that refreshes the work-set adapter when a load succeeds and does nothing on
 * release.
 */
package com.norraria.android.adapters;

import com.norraria.android.callback.ActionListener;

final class MyWorkRefreshListener implements ActionListener {
    final MyWorkSetAdapter adapter;

    MyWorkRefreshListener(MyWorkSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void prepare() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void release() {
    }
}
