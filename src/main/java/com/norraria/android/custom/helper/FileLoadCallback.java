/*
 * Receives the HttpDiskCache.getAsync result for AudioPlayer.play. On success it builds a fresh
 * MediaPlayer on the local file with the Player*Listener callbacks; on failure it posts message 2.
 */
package com.norraria.android.custom.helper;

import android.media.MediaPlayer;

import com.norraria.android.cache.CacheCallback;

import java.io.File;

import timber.log.Timber;

final class FileLoadCallback implements CacheCallback {
    private final AudioPlayer player;
    private final String url;

    FileLoadCallback(AudioPlayer player) {
        this.player = player;
        // Captures the URL at construction, so the check in onSuccess tells whether a later call
        // replaced it.
        this.url = player.url;
    }

    @Override
    public void onFailure() {
        player.handler.sendEmptyMessage(2);
    }

    @Override
    public void onSuccess(File file) {
        Timber.d("收到文件: %s", file);
        // A file for a url that a later play() or release() replaced is not played.
        if (!url.equals(player.url)) {
            return;
        }
        try {

            if (player.progressFuture != null) {
                player.progressFuture.cancel(false);
            }

            if (player.mediaPlayer != null) {
                // The old player is released on its own thread; the releaser's constructor clears
                // asyncPrepare, so preparation below is delayed.
                new Thread(new MediaPlayerReleaser(player, player.mediaPlayer)).start();
            }

            player.mediaPlayer = new MediaPlayer();
            player.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(player));
            player.mediaPlayer.setOnErrorListener(new PlayerErrorListener(player));
            player.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(player));
            player.mediaPlayer.setDataSource(file.getAbsolutePath());

            if (player.asyncPrepare) {
                player.mediaPlayer.prepareAsync();
            } else {
                // DelayedPrepareTask checks after 200 ms that this player is still current before
                // preparing.
                player.handler.postDelayed(new DelayedPrepareTask(player, player.mediaPlayer), 200);
            }
        } catch (Throwable ex) {
            Timber.d(ex, "播放失败");
            player.handler.sendEmptyMessage(2);
        }
    }
}
