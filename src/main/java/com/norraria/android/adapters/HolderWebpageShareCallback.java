/*
 * Each onStart posts a fresh HolderWebpageDismissRunnable to the activity's handler, which delays
 * closing the shared popup until after the share callback has returned.
 */
package com.norraria.android.adapters;

import com.norraria.android.base.ShareAdapter;

/**
 * Posts the popup dismissal through the activity's handler instead of dismissing inside onStart.
 */
final class HolderWebpageShareCallback extends ShareAdapter {
    final MyWorkSetAdapter$ViewHolder holder;

    HolderWebpageShareCallback(MyWorkSetAdapter$ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onStart() {
        holder.adapter.activity.getHandler().post(new HolderWebpageDismissRunnable(this));
    }
}
