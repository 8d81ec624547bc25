/*
 * Runnable that puts a holder into its ready-to-play look: the cover and the loading spinner are
 * hidden, and the play button and title end up visible.
 */
package com.norraria.android.adapters;

import android.view.View;

final class PlayerViewUpdater implements Runnable {
    final PlayerStartTask owner;

    PlayerViewUpdater(PlayerStartTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.holder.mCoverWrap.setVisibility(View.GONE);
        owner.holder.mTitle.setVisibility(View.GONE);
        owner.holder.mPlay.setVisibility(View.VISIBLE);
        owner.holder.mTitle.setVisibility(View.VISIBLE);
        owner.holder.mLoadingProgress.setVisibility(View.GONE);
    }
}
