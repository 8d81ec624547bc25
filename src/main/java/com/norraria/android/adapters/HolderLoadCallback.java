package com.norraria.android.adapters;

import com.norraria.android.base.ShareAdapter;

/**
 * Posts the popup dismissal through the activity's handler instead of dismissing inside onStart.
 */
final class HolderLoadCallback extends ShareAdapter {
    final MyWorkSetAdapter$ViewHolder holder;

    HolderLoadCallback(MyWorkSetAdapter$ViewHolder holder) {
      this.holder = holder;
    }

    @Override
    public final void onStart() {
      this.holder.adapter.activity.getHandler().post(new HolderLoadRunnable(this));
    }
}
