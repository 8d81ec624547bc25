package com.norraria.android.module.model;

import static org.junit.Assert.assertEquals;

import com.norraria.android.Harness;

import org.junit.Test;

public class ImageInfoTest extends Harness {

    @Test
    public void fillsTheWidthPatternElseScalesTheHeightToTheWidth() {
        ImageInfo image = new ImageInfo();
        image.urlPatternWidth = "http://127.0.0.1:18089/i/0a1b@%@w.jpg";
        image.urlPatternWidthHeight = "http://127.0.0.1:18089/i/0a1b@%@w_%@h.jpg";
        image.width = 160;
        image.height = 90;
        assertEquals("http://127.0.0.1:18089/i/0a1b@640w.jpg", image.getUrl(640));
        image.urlPatternWidth = null;
        assertEquals("http://127.0.0.1:18089/i/0a1b@640w_360h.jpg", image.getUrl(640));
        assertEquals("http://127.0.0.1:18089/i/0a1b@150w_84h.jpg", image.getUrl(150));
    }

    @Test
    public void keepsThePercentEscapesOfThePattern() {
        ImageInfo image = new ImageInfo();
        image.urlPatternWidth = "http://127.0.0.1:18089/i/rain%20cover@%@w.jpg";
        assertEquals("http://127.0.0.1:18089/i/rain%20cover@640w.jpg", image.getUrl(640));
    }
}
