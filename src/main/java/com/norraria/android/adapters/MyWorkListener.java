/*
 * Bridges an action result to a LoadStateListener. prepare reports a finished load and then
 * refreshes the work-set adapter; release reports a failure without refreshing.
 */
package com.norraria.android.adapters;

import com.norraria.android.callback.ActionListener;

public final class MyWorkListener implements ActionListener {
    final LoadStateListener listener;

    final MyWorkSetAdapter adapter;

    public MyWorkListener(MyWorkSetAdapter adapter, LoadStateListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void prepare() {
        this.listener.onLoaded();
        // The refresh runs after onLoaded so the list redraws with the newly appended items.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void release() {
        this.listener.onFailed();
    }
}
