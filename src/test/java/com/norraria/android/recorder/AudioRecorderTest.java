package com.norraria.android.recorder;

import static org.junit.Assert.assertEquals;

import com.norraria.android.Harness;

import org.junit.Test;

public class AudioRecorderTest extends Harness {

    /**
     * 16 s of frames, past the first 15 s buffer so that it grows, each frame with its own negative
     * peak p*p; then a tail shorter than a frame. One amplitude per whole frame: sqrt of the peak.
     */
    @Test
    public void oneAmplitudePerFrameOfKnownSamples() throws Exception {
        int frames = 16 * 44100 / 1024;
        short[] samples = new short[frames * 1024 + 500];
        for (int i = 0; i < frames; i++) {
            int peak = i % 181 + 1;
            samples[i * 1024 + i % 1024] = (short) -(peak * peak);
            samples[i * 1024 + (i + 7) % 1024] = (short) (peak * peak - 1);
        }
        for (int i = frames * 1024; i < samples.length; i++) {
            samples[i] = 32000;
        }

        AudioRecorder recorder = KnownSamples.record(samples);

        assertEquals(samples.length, recorder.sampleCount);
        assertEquals(44100, recorder.sampleRate);
        assertEquals(1, recorder.channels);
        assertEquals(frames, recorder.frameCount);
        assertEquals(frames, recorder.amplitudes.length);
        for (int i = 0; i < frames; i++) {
            assertEquals("frame " + i, i % 181 + 1, recorder.amplitudes[i]);
        }
    }
}
