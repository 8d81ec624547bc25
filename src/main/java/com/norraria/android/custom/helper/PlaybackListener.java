package com.norraria.android.custom.helper;

/**
 * Callbacks arrive on the looper thread of the handler that AudioPlayer created in play.
 */
public interface PlaybackListener {
    /**
     * 播放就绪
     */
    void onPrepared();

    /**
     * 播放过程
     *
     * @param position 当前播放位置
     * @param duration 总长度
     */
    void onProgress(int position, int duration);

    /**
     * 播放结束
     */
    void onCompleted();

    /**
     * 播放停止
     */
    void onStopped();
}
