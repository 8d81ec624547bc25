/*
 * Holds a MediaPlayer, a progress Future, the injected HttpDiskCache and a Handler callback. The
 * constructor wires PlaybackCallbacksImpl and MyMediaPlayerMessageHandler to this instance and
 * creates a single-thread scheduler whose threads are named AudioPlayerAsync-n.
 */
package com.norraria.android.custom.helper;

import android.media.MediaPlayer;
import android.os.Handler;

import com.norraria.android.Injector;
import com.norraria.android.cache.HttpDiskCache;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

public class MyMediaPlayer {
    PlaybackCallbacks callbacks;
    MediaPlayer player;
    Future progressFuture;

    @Inject
    HttpDiskCache mUrlCache;

    private int state = 0;
    private volatile boolean asyncPrepare = true;
    private Handler.Callback messageCallback;

    /**
     * 定时任务的Executor
     */
    private ScheduledExecutorService scheduler;

    public MyMediaPlayer() {
        callbacks = new PlaybackCallbacksImpl(this);
        messageCallback = new MyMediaPlayerMessageHandler(this);

        scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("AudioPlayerAsync"));
        // Runs last; mUrlCache stays null until this call returns.
        Injector.inject(this);
    }


}
