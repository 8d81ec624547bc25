/*
 * Completion listener for cached-file players. Only when mp is still current does it reset state
 * to 0, cancel the progress tick and post message 4.
 */
package com.norraria.android.custom.helper;

import android.media.MediaPlayer;

final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    private final AudioPlayer player;

    PlayerCompletionListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp == this.player.mediaPlayer) {
            this.player.state = 0;
            player.progressFuture.cancel(false);
            player.handler.sendEmptyMessage(4);
        }
    }
}
