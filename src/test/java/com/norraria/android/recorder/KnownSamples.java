package com.norraria.android.recorder;

import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowAudioRecord;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The microphone of the tests: an AudioRecord fed with given samples, then silent (reads of 0)
 * until the recording is stopped.
 */
public final class KnownSamples implements ShadowAudioRecord.AudioRecordSource {
    private final short[] samples;
    private int position;
    public volatile boolean done;

    public KnownSamples(short[] samples) {
        this.samples = samples;
    }

    @Override
    public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
        int count = Math.min(size, samples.length - position);
        System.arraycopy(samples, position, data, offset, count);
        position += count;
        if (count == 0) {
            done = true;
            try {
                Thread.sleep(5);
            } catch (InterruptedException ignored) {
            }
        }
        return count;
    }

    /** Records these samples with AudioRecorder, stopping once all are read; answers the result. */
    public static AudioRecorder record(short[] samples) throws Exception {
        KnownSamples source = new KnownSamples(samples);
        ShadowAudioRecord.setSource(source);
        final CountDownLatch recorded = new CountDownLatch(1);
        AudioRecorder recorder = AudioRecorder.start(new RecordCallback() {
            @Override
            public void onRecorded(int sampleCount) {
                recorded.countDown();
            }
        });
        while (!source.done) {
            Thread.sleep(5);
        }
        recorder.stopRequested = true;
        assertTrue(recorded.await(10, TimeUnit.SECONDS));
        return recorder;
    }
}
