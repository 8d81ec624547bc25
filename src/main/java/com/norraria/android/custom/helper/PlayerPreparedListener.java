/*
 * Prepared listener for cached-file players: when mp is current and still in state 1, it moves to
 * state 2, starts playback, posts message 1 and schedules ProgressTicker every second.
 */
package com.norraria.android.custom.helper;

import android.media.MediaPlayer;

import java.util.concurrent.TimeUnit;

final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioPlayer player;

    PlayerPreparedListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        // A stop() before preparation ends sets state 0, so the prepared player is not started.
        if (mp == this.player.mediaPlayer && this.player.state == 1) {
            player.state = 2;
            mp.start();
            player.handler.sendEmptyMessage(1);
            player.progressFuture = player.scheduler.scheduleAtFixedRate(new ProgressTicker(this), 0, 1, TimeUnit.SECONDS);
        }
    }

}
