/*
 * Represents one recording. start() checks the callback, builds an instance and queues a
 * RecordTask on a single-thread executor, so recordings run one after another in call order. The
 * task fills the format, rate, buffer, sample and amplitude fields. The caller ends capture by
 * setting the volatile stopRequested, which the task's loop sees from its own thread. Once the
 * fields are set, the task calls the callback with the sample count. finalize deletes a tempFile
 * that is still present.
 */
package com.norraria.android.recorder;

import timber.log.Timber;

import java.io.File;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 录音操作类，一个实例代表一次录音
 */
public final class AudioRecorder implements Serializable {

    /**
     * 实例初始化时记录类名
     */
    private AudioRecorder() {
        Timber.tag(this.getClass().getSimpleName());
    }

    /**
     * 录音的采样帧大小
     */
    public static int getFrameSize() {
        // Shorts per read and per amplitude frame; at 44100 Hz, 1024 samples last about 23 ms.
        return 1024;
    }

    transient RecordCallback callback = null;
    /**
     * 录音线程池
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * 开始录音
     *
     * @param callback 录音回调接口
     */
    public static AudioRecorder start(RecordCallback callback) {
        // A null callback starts nothing and returns null.
        if (callback == null) {
            return null;
        }
        AudioRecorder recorder = new AudioRecorder();
        recorder.callback = callback;
        executor.execute(new RecordTask(recorder));
        return recorder;
    }

    /**
     * 指示是否需要停止录音
     */
    public volatile boolean stopRequested = false;

    /**
     * 录音完成的临时文件
     */
    public File tempFile;

    /**
     * 录音文件的格式
     */
    String format;

    /**
     * 录音文件的采样频率
     */
    public int sampleRate;

    /**
     * 录音文件的声道
     */
    public int channels;

    /**
     * 音频流
     */
    public transient ByteBuffer buffer;
    /**
     * 采样数据
     */
    transient ShortBuffer samples;
    /**
     * 采样总数（每两个byte组成一个sample）
     */
    public int sampleCount;
    /**
     * 每16毫秒的采样数量
     */
    int frameSamples;
    /**
     * 采样的小帧数
     */
    public int frameCount;
    /**
     * 采样小帧对应的音量值
     */
    public int[] amplitudes;
    /**
     * 录制时长
     */
    public int duration;

    @Override
    protected final void finalize()
            throws Throwable {

        // Only a set, still existing file is deleted, and the delete result is not checked.
        if ((this.tempFile != null) && (this.tempFile.exists())) {
            Timber.w("忘记删除临时文件了，垃圾回收触发清理: %s", this.tempFile);
            this.tempFile.delete();
        }
        super.finalize();
    }
}
