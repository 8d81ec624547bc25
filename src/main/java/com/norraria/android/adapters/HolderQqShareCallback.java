/*
 * Builds one HolderQqDismissRunnable for each onStart and posts it through
 * adapter.activity.getHandler(). The holder is the only state this callback keeps.
 */
package com.norraria.android.adapters;

import com.norraria.android.base.ShareAdapter;

/**
 * Posts the popup dismissal through the activity's handler instead of dismissing inside onStart.
 */
final class HolderQqShareCallback extends ShareAdapter {
    final MyWorkSetAdapter$ViewHolder holder;

    HolderQqShareCallback(MyWorkSetAdapter$ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onStart() {
        holder.adapter.activity.getHandler().post(new HolderQqDismissRunnable(this));
    }
}
