package com.norraria.android.media2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MediaProcessorTest {

    /** ffmpeg's -ss offsets: hours, minutes, seconds and milliseconds, each carried over. */
    @Test
    public void formatDuration() {
        assertEquals("00:00:00.000", MediaProcessor.formatDuration(0));
        assertEquals("00:00:59.999", MediaProcessor.formatDuration(59999));
        assertEquals("00:01:00.000", MediaProcessor.formatDuration(60000));
        assertEquals("01:02:03.456", MediaProcessor.formatDuration(3723456));
        assertEquals("100:00:00.001", MediaProcessor.formatDuration(360000001));
    }
}
