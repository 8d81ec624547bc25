package com.norraria.android.uitls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.hardware.Camera;

import com.norraria.android.Harness;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

public class CameraSizeFinderTest extends Harness {
    final Camera camera = Shadow.newInstanceOf(Camera.class);

    @Test
    public void picksTheExactSizeElseTheNarrowestLargeEnoughElseTheWidest() {
        CameraSizeFinder finder = CameraSizeFinder.getInstance();
        assertEquals("1280x720", text(finder.findBestSize(sizes(1920, 1080, 1280, 960, 640, 480, 1280, 720), 1280, 720)));
        // no exact size: the narrowest whose shorter side reaches the wanted shorter side, either way round
        assertEquals("1280x960", text(finder.findBestSize(sizes(1920, 1080, 640, 480, 1280, 960), 1280, 720)));
        assertEquals("1280x960", text(finder.findBestSize(sizes(1920, 1080, 640, 480, 1280, 960), 720, 1280)));
        // none large enough: the widest
        assertEquals("1920x1080", text(finder.findBestSize(sizes(640, 480, 1920, 1080, 1280, 960), 4000, 3000)));
        assertNull(finder.findBestSize(null, 640, 480));
    }

    List<Camera.Size> sizes(int... wh) {
        List<Camera.Size> sizes = new ArrayList<Camera.Size>();
        for (int i = 0; i < wh.length; i += 2) {
            sizes.add(camera.new Size(wh[i], wh[i + 1]));
        }
        return sizes;
    }

    static String text(Camera.Size size) {
        return size.width + "x" + size.height;
    }
}
