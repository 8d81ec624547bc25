/*
 * Captures 16-bit mono PCM at 44100 Hz into a growing little-endian buffer. Capture stops when
 * stopRequested is set, a read fails or memory runs out. It then derives one amplitude per
 * 1024-sample frame. Every result is written onto the shared AudioRecorder before the callback
 * runs on the executor thread.
 */
package com.norraria.android.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;

import timber.log.Timber;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 录音任务类
 */
final class RecordTask implements Runnable {

    /**
     * @param recorder 录音实体
     */
    RecordTask(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    /**
     * 录音实体
     */
    private final AudioRecorder recorder;

    @Override
    public final void run() {

        //没有回调的情况不跑
        if (recorder.callback == null) {
            return;
        }

        int maxSeconds = 15;
        // use raw PCM stream
        recorder.format = "raw";
        // use 44100
        recorder.sampleRate = 44100;
        // 我们只支持单声道
        recorder.channels = 1;

		/* 初始化录音 */
        final short[] audioData = new short[AudioRecorder.getFrameSize()];
        // 缓冲区至少容纳一秒的数据
        int bufferSize =
                AudioRecord.getMinBufferSize(
                        recorder.sampleRate, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT);
        // Keeps at least one second of 16-bit mono audio: 44100 * 2 = 88200 bytes. A negative
        // error result from getMinBufferSize also ends up as 88200.
        if (bufferSize < recorder.sampleRate * 2) {
            bufferSize = recorder.sampleRate * 2;
        }
        AudioRecord audioRecord =
                new AudioRecord(
                        /* audioSource */ AudioSource.DEFAULT,
                        recorder.sampleRate, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        Timber.d("开始录音...");

        // Starts with 15 seconds: 44100 * 15 * 2 = 1,323,000 bytes, or 661,500 samples.
        recorder.buffer = ByteBuffer.allocate(recorder.sampleRate * maxSeconds * 2);
        recorder.buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The order must be set before asShortBuffer, since the view takes the buffer's byte order
        // when it is created.
        recorder.samples = recorder.buffer.asShortBuffer();
        audioRecord.startRecording();
        for (; ; ) {
            // Grows by 10 seconds (882,000 bytes) when fewer than 1024 samples of room remain. An
            // OutOfMemoryError ends capture and keeps the old buffer and what it holds.
            if (recorder.samples.remaining() < audioData.length) {
                ByteBuffer oldBuf = recorder.buffer;
                try {
                    recorder.buffer =
                            ByteBuffer.allocate(oldBuf.capacity()
                                    + recorder.sampleRate * 10 * 2);
                } catch (OutOfMemoryError e) {
                    // 内存不足，停止录音
                    break;
                }
                // The short view's position is saved, all old bytes are copied, and a new view is
                // set to the same position, so writing continues where it stopped.
                int position = recorder.samples.position();
                oldBuf.rewind();
                recorder.buffer.put(oldBuf);
                recorder.buffer.order(ByteOrder.LITTLE_ENDIAN);
                recorder.buffer.rewind();
                recorder.samples = recorder.buffer.asShortBuffer();
                recorder.samples.position(position);
            }
            final int count = audioRecord.read(audioData, 0, audioData.length);
            // A negative count is an error code; the recording ends with what was read so far.
            if (count < 0) {
                break;
            }
            recorder.samples.put(audioData, 0, count);
            // The flag is checked only after a read, so up to one more 1024-sample block is stored
            // after a stop request.
            if (recorder.stopRequested) {
                Timber.d("停止录音");
                break;
            }
        }
        audioRecord.stop();
        audioRecord.release();

        // 录音的总长度
        recorder.sampleCount = recorder.samples.position();
        recorder.samples.rewind();
        recorder.buffer.rewind();

		/**
         * 计算PCM采样数据对应的音量值
		 * 单线程
		 * */
        final int sampleMsec = 16;
        // 44100 * 16 / 1000 = 705 with integer division.
        recorder.frameSamples =
                recorder.sampleRate * sampleMsec / 1000;
        // Trailing samples that don't fill a frame get no amplitude: 220500 samples (5 s) give 215
        // frames and leave 340 over.
        recorder.frameCount =
                recorder.sampleCount / AudioRecorder.getFrameSize();
        recorder.amplitudes = new int[recorder.frameCount];
        for (int i = 0; i < recorder.frameCount; i++) {
            int max = -1;
            for (int j = 0; j < AudioRecorder.getFrameSize(); j++) {
                max = Math.max(max, Math.abs(recorder.samples.get()));
            }
            // Square root of the frame's peak magnitude; a 16-bit peak is at most 32768, so values
            // run from 0 to 181.
            recorder.amplitudes[i] = (int) Math.sqrt(max);
        }
        recorder.samples.rewind();
        //结果回调
        recorder.callback.onRecorded(recorder.sampleCount);
    }
}
