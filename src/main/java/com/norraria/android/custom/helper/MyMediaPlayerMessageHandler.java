/*
 * Handler callback for MyMediaPlayer that branches on message codes 1 (prepared), 2 (error) and 3
 * (tick). Each branch first requires a non-null callbacks field.
 */
package com.norraria.android.custom.helper;

import android.os.Handler;
import android.os.Message;

final class MyMediaPlayerMessageHandler implements Handler.Callback {
    private final MyMediaPlayer owner;

    MyMediaPlayerMessageHandler(MyMediaPlayer owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // prepared
                if (owner.callbacks != null) {
                    int duration = owner.player.getDuration();
                }
                break;
            case 2: // error
                if (owner.callbacks != null) {
                }
                break;
            case 3: // tick
                // Requires player and progressFuture to be non-null when message 3 arrives; ticks
                // queued before cancellation are skipped.
                if (owner.callbacks != null && !owner.progressFuture.isCancelled()) {
                    int position = owner.player.getCurrentPosition();
                    int duration = owner.player.getDuration();
                }

                break;
        }

        // Returning true marks every message as handled, so the Handler's own handleMessage is not
        // called.
        return true;
    }
}
