/*
 * One polling step of LoopPlayer: it reads the current position, seeks to loopStart if that
 * position is past loopEnd or before loopStart, reports the position read before any seek, and
 * posts the next step only while running is set.
 */
package com.norraria.android.media;

import timber.log.Timber;

final class LoopTick implements Runnable {
    final LoopPlayer player;

    LoopTick(LoopPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        int pos = player.player.getCurrentPosition();
        if (pos > player.loopEnd) {
            Timber.d("restart play loop: %s %s",
                    pos, player.loopEnd);
            player.player.seekTo(player.loopStart);
        }
        if (pos < player.loopStart) {
            player.player.seekTo(player.loopStart);
        }

        player.listener.onPosition(pos);
        if (player.running.get()) {
          /*
           * only schedule next tick when running
           */
            player.scheduleTick();
        }
    }
}
