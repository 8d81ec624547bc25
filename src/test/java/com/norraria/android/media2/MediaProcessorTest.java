package com.norraria.android.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;

import com.norraria.android.Harness;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class MediaProcessorTest extends Harness {

    /** ffmpeg's -ss offsets: hours, minutes, seconds and milliseconds, each carried over. */
    @Test
    public void formatDuration() {
        assertEquals("00:00:00.000", MediaProcessor.formatDuration(0));
        assertEquals("00:00:59.999", MediaProcessor.formatDuration(59999));
        assertEquals("00:01:00.000", MediaProcessor.formatDuration(60000));
        assertEquals("01:02:03.456", MediaProcessor.formatDuration(3723456));
        assertEquals("100:00:00.001", MediaProcessor.formatDuration(360000001));
    }

    /** ffmpeg writing more than a pipe holds (1 s of raw audio to its output) ends, with success. */
    @Test(timeout = 20000)
    public void longOutputDoesNotBlock() {
        FfmpegRunner.init(RuntimeEnvironment.getApplication());
        assertTrue(FfmpegRunner.execute("-f", "lavfi", "-i", "sine=duration=1", "-f", "s16le", "-"));
    }

    /** A compose of files without duration metadata reports its failure. */
    @Test
    public void composeWithoutDurationFails() {
        final boolean[] failed = {false};
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        MediaProcessor.processVideo(RuntimeEnvironment.getApplication(), new Handler(), new File(dir, "a.m4a").getPath(),
                new File(dir, "v.mov").getPath(), new File(dir, "w.mov").getPath(), new File(dir, "w.jpg").getPath(),
                90, 480, 480, 480, 480, new ComposeCallback() {
                    @Override
                    public void onFailure() {
                        failed[0] = true;
                    }

                    @Override
                    public void onSuccess(int width, int height) {
                    }
                }, false);
        waitFor(() -> failed[0]);
    }
}
