/*
 * Completion listener for players built by playWithFinishCallback. If the finished player is
 * current, it resets state to 0, cancels the tick and posts message 4.
 */
package com.norraria.android.custom.helper;

import android.media.MediaPlayer;

import com.norraria.android.callback.ActionListener;

final class FinishingCompletionListener implements MediaPlayer.OnCompletionListener {
    private final AudioPlayer player;
    private final ActionListener finishCallback;

    FinishingCompletionListener(AudioPlayer player, ActionListener finishCallback) {
        this.player = player;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp == this.player.mediaPlayer) {
            this.player.state = 0;
            player.progressFuture.cancel(false);
            player.handler.sendEmptyMessage(4);
        }

        // Outside the identity check, so finishCallback.prepare() runs on every completion, even
        // from a replaced player.
        finishCallback.prepare();
    }
}
