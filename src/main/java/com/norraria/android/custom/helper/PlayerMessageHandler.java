/*
 * Runs on AudioPlayer's handler thread and turns message codes into PlaybackListener calls: 1 to
 * onPrepared, 3 to onProgress, 4 to onCompleted. Each case checks the listener first, since
 * release() nulls it.
 */
package com.norraria.android.custom.helper;

import android.os.Handler;
import android.os.Message;

final class PlayerMessageHandler implements Handler.Callback {
    private final AudioPlayer player;

    PlayerMessageHandler(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // prepared
                if (player.listener != null) {
                    PlaybackListener listener = player.listener;
                    player.mediaPlayer.getDuration();
                    listener.onPrepared();
                }
                break;
            case 2: // error
                if (player.listener != null) {
                }
                break;
            case 3: // tick
                // Ticks already queued when the future is cancelled are dropped here; mediaPlayer
                // must still be non-null.
                if (player.listener != null && !player.progressFuture.isCancelled()) {
                    int position = player.mediaPlayer.getCurrentPosition();
                    int duration = player.mediaPlayer.getDuration();
                    player.listener.onProgress(position, duration);
                }

                break;

            case 4:
                if (player.listener != null) {
                    player.listener.onCompleted();
                }

                break;
        }

        // Returning true marks each message handled, so the Handler does no further handling.
        return true;
    }
}
