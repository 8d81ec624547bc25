/*
 * Starts the given MediaPlayer on whatever thread runs it (a pooled thread when submitted from
 * onPrepared). It then posts a PlayerViewUpdater to the activity's handler to run 200 ms later.
 */
package com.norraria.android.adapters;

import android.media.MediaPlayer;

final class PlayerStartTask implements Runnable {
    final MyWorkSetAdapter$ViewHolder holder;
    final MediaPlayer player;

    PlayerStartTask(MyWorkSetAdapter$ViewHolder holder, MediaPlayer player) {
        this.holder = holder;
        this.player = player;
    }

    @Override
    public final void run() {
        this.player.start();
        this.holder.adapter.activity.getMainLooper();
        this.holder.adapter.activity.getHandler().postDelayed(new PlayerViewUpdater(this), 200L);
    }
}
