/*
 * Plays an audio URL on a looping MediaPlayer and keeps playback inside a chosen range by polling:
 * scheduleTick posts a LoopTick 50 ms later, which seeks back into the range and reschedules
 * itself while running is true. Callers set the range, set running and call scheduleTick to begin;
 * release stops playback and drops pending ticks.
 */
package com.norraria.android.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;
import timber.log.Timber;

/**
 * 循环播放音频
 */
public final class LoopPlayer {
    public MediaPlayer player;
    PositionListener listener;
    /**
     * Both are 0 until setLoopRange succeeds, so any tick past position 0 seeks back to the start.
     */
    int loopStart, loopEnd;
    private Handler handler;
    public AtomicBoolean running;

    public LoopPlayer(Context context, String url, PositionListener listener) {
        Timber.tag(this.getClass().getSimpleName());
        player = MediaPlayer.create(context, Uri.parse(url));
        player.setLooping(true);
        // The Handler binds to the constructing thread's looper, so ticks run on that thread.
        this.handler = new Handler();
        this.listener = listener;
        running = new AtomicBoolean();
    }

    /**
     * 50ms 后检查一次播放位置
     */
    public final void scheduleTick() {
        handler.postDelayed(new LoopTick(this), 50);
    }

    /**
     * 控制循环播放的范围
     *
     * @return true if the range is set, false if invalid
     */
    public final boolean setLoopRange(int start, int end) {
        // 起始值不小于终值，不能设置成功
        if (start >= end) {
            return false;
        } else {
            loopStart = start;
            loopEnd = end;
            return true;
        }
    }

    /**
     * release the player
     */
    public final void release() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        // A tick still pending would read the released player.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected final void finalize() throws Throwable {
        release();
        super.finalize();
    }
}
