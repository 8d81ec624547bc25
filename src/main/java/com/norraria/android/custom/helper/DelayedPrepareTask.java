/*
 * Runnable posted by FileLoadCallback, 200 ms later, when an old player was being released. It
 * prepares only if its player is still AudioPlayer's current one; on failure it posts message 2
 * and resets state to 0.
 */
package com.norraria.android.custom.helper;

import android.media.MediaPlayer;

final class DelayedPrepareTask implements Runnable {
    private final AudioPlayer player;
    private final MediaPlayer mediaPlayer;

    DelayedPrepareTask(AudioPlayer player, MediaPlayer mediaPlayer) {
        this.player = player;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void run() {
        if (mediaPlayer == this.player.mediaPlayer) {
            try {
                mediaPlayer.prepareAsync();
            } catch (Exception ex) {
                player.handler.sendEmptyMessage(2);
                this.player.state = 0;
            }
        }
    }
}
