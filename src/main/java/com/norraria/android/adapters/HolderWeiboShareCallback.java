/*
 * onStart does not close the popup itself. It posts a new HolderWeiboDismissRunnable to the
 * handler of the holder's adapter's activity, which closes the popup later.
 */
package com.norraria.android.adapters;

import com.norraria.android.base.ShareAdapter;

/**
 * Posts the popup dismissal through the activity's handler instead of dismissing inside onStart.
 */
final class HolderWeiboShareCallback extends ShareAdapter {
    final MyWorkSetAdapter$ViewHolder holder;

    HolderWeiboShareCallback(MyWorkSetAdapter$ViewHolder holder) {
      this.holder = holder;
    }

    @Override
    public final void onStart() {
      this.holder.adapter.activity.getHandler().post(new HolderWeiboDismissRunnable(this));
    }
}
