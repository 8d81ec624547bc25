/*
 * Releases a MediaPlayer on its own thread. The constructor clears asyncPrepare immediately so
 * preparations started meanwhile are delayed; run releases the player and then sets the flag back
 * to true.
 */
package com.norraria.android.custom.helper;

import android.media.MediaPlayer;

final class MediaPlayerReleaser implements Runnable {
    private final AudioPlayer player;
    private MediaPlayer mediaPlayer;

    MediaPlayerReleaser(AudioPlayer player, MediaPlayer mediaPlayer) {
        this.player = player;
        this.mediaPlayer = mediaPlayer;
        this.player.asyncPrepare = false;
    }

    @Override
    public void run() {
        if (mediaPlayer != null) {
            // Detached first so no error callback reaches AudioPlayer from this player during
            // release.
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.release();
        }
        player.asyncPrepare = true;
    }
}
