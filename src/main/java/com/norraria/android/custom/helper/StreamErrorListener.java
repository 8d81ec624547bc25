/*
 * Error listener for streamed players: if mp is current, sets state 3 and posts message 2.
 * Returning true stops MediaPlayer from calling the completion listener.
 */
package com.norraria.android.custom.helper;

import android.media.MediaPlayer;

final class StreamErrorListener implements MediaPlayer.OnErrorListener {
    private final AudioPlayer player;

    StreamErrorListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        if (mp == this.player.mediaPlayer) {
            this.player.state = 3;
            player.handler.sendEmptyMessage(2);
        }

        return true;
    }
}
