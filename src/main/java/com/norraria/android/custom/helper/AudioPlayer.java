/*
 * Plays audio from a URL through Android MediaPlayer. play() fetches the file through
 * HttpDiskCache and lets FileLoadCallback build the player, while playWithFinishCallback hands the
 * URL straight to MediaPlayer. The listeners post numbered messages (1 prepared, 2 error, 3 tick,
 * 4 completed) to a Handler, and PlayerMessageHandler forwards them to the PlaybackListener. Old
 * players are released on their own thread by MediaPlayerReleaser, which clears asyncPrepare
 * meanwhile so a new preparation waits 200 ms. Callbacks compare their MediaPlayer with the
 * current one before changing state.
 */
package com.norraria.android.custom.helper;

import android.media.MediaPlayer;
import android.os.Handler;

import com.norraria.android.Injector;
import com.norraria.android.callback.ActionListener;
import com.norraria.android.cache.HttpDiskCache;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

/**
 * 声音播放
 */
public class AudioPlayer {
    @Inject HttpDiskCache mUrlCache;

    /**
     * The current player; listeners compare against it by identity to ignore events from replaced
     * players.
     */
    MediaPlayer mediaPlayer;
    PlaybackListener listener;

    int state = 0; // 0-stopped, 1-preparing, 2-playing, 3-error

    /**
     * 旧的播放器释放期间为false，此时延迟准备新的播放器
     */
    volatile boolean asyncPrepare = true;

    /**
     * Repeating progress tick; cancelled by stop, release, completion and before a new player
     * replaces the old one.
     */
    Future progressFuture;

    /**
     * 定时任务的Executor
     */
    ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("AudioPlayerAsync"));
    /**
     * Recreated by each play call; new Handler(callback) binds to the calling thread's Looper, so
     * the play methods need a Looper thread.
     */
    Handler handler;

    private Handler.Callback messageCallback = new PlayerMessageHandler(this);


    /**
     * Null after release; FileLoadCallback compares against it to drop files for older requests.
     */
    String url;
    private ActionListener finishCallback;

    public AudioPlayer() {
        // Fills mUrlCache before any play call can use it.
        Injector.inject(this);
    }

    public final void stop() {
        // Stops only a playing player; exceptions from stop are swallowed so the state reset and
        // callback below still run.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (Exception ignored) {
        }

        if (progressFuture != null) {
            progressFuture.cancel(false);
        }
        state = 0;
        if (listener != null) {
            // onStopped runs synchronously on the caller's thread, not through the Handler.
            listener.onStopped();
        }
    }


    /**
     * 播放语音
     */
    public final synchronized void play(String url, PlaybackListener listener) {
        this.url = url;
        this.listener = listener;
        this.handler = new Handler(messageCallback);


        // Must be 1 before preparation ends, because the prepared listeners start playback only in
        // state 1.
        state = 1;

        if (url == null) {
            // A null URL skips loading and reports an error through message 2.
            this.handler.sendEmptyMessage(2);
        } else {
            mUrlCache.getAsync(this.url, null, new FileLoadCallback(this));
        }

    }

    /**
     * 播放语音
     */
    public final synchronized void playWithFinishCallback(String url, ActionListener finishCallback, PlaybackListener listener) {
        // Unlike play, skips the disk cache and sets FinishingCompletionListener, which also calls
        // finishCallback.
        this.url = url;
        this.listener = listener;
        this.finishCallback = finishCallback;
        this.handler = new Handler(messageCallback);

        state = 1;

        if (url == null) {
            this.handler.sendEmptyMessage(2);
        } else {

            try {
                if (progressFuture != null) {
                    progressFuture.cancel(false);
                }

                if (mediaPlayer != null) {
                    // The releaser's constructor clears asyncPrepare at once, so the check below
                    // takes the delayed path.
                    new Thread(new MediaPlayerReleaser(this, mediaPlayer)).start();
                }

                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(new LoggingPreparedListener(this));
                mediaPlayer.setOnErrorListener(new StreamErrorListener(this));
                mediaPlayer.setOnCompletionListener(new FinishingCompletionListener(this, finishCallback));
                mediaPlayer.setDataSource(this.url);

                if (asyncPrepare) {
                    mediaPlayer.prepareAsync();
                } else {
                    // DelayedRetryPrepareTask prepares after 200 ms only if this player is still
                    // current.
                    handler.postDelayed(new DelayedRetryPrepareTask(this, mediaPlayer), 200);
                }

            } catch (Exception ex) {
                handler.sendEmptyMessage(2);
            }

        }

    }

    /**
     * 释放掉播放器所有的资源及状态
     */
    public final void release() {
        // Unlike stop, drops the player and listener and notifies no one.
        if (mediaPlayer != null) {
            new Thread(new MediaPlayerReleaser(this, mediaPlayer)).start();
        }

        this.mediaPlayer = null;
        // url.equals(null) is false, so a pending FileLoadCallback ignores its file.
        this.url = null;
        this.listener = null;
        this.state = 0;

        if (progressFuture != null) {
            progressFuture.cancel(false);
        }
    }
}
