/*
 * Prepared listener for streamed players: starts playback only when mp is current and state is 1,
 * sets state 2, posts message 1 and schedules MillisProgressTicker.
 */
package com.norraria.android.custom.helper;

import android.media.MediaPlayer;

import timber.log.Timber;

import java.util.concurrent.TimeUnit;

final class LoggingPreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioPlayer player;

    LoggingPreparedListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        if (mp == this.player.mediaPlayer && this.player.state == 1) {
            player.state = 2;
            mp.start();
            Timber.d("开始播放...%s", System.currentTimeMillis());
            player.handler.sendEmptyMessage(1);
            // A 1 ms period posts message 3 up to 1000 times a second, against once a second in
            // PlayerPreparedListener.
            player.progressFuture = player.scheduler.scheduleAtFixedRate(new MillisProgressTicker(this), 0, 1, TimeUnit.MILLISECONDS);
        }
    }
}
