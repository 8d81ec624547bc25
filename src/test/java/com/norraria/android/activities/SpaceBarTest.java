/*
 * Builds a SpaceBar with min 10 and max 60, lays it out 440 px wide and drags its thumbs with
 * synthetic touches to check how offsets map onto values. Worked example: the min thumb dragged
 * 100 px sits at x 100, and 10 + 100 / 400 * 50 = 22.5, which rounds to 23; the max thumb moved
 * from 420 to 220 sits at 200, which gives 35.
 */
package com.norraria.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.norraria.android.Harness;
import com.norraria.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SpaceBarTest extends Harness {

    /**
     * min 10, max 60 over a 440 px bar: a thumb's left edge at x maps to 10 + x / 400 * 50, rounded
     * half up. The max thumb pushed onto the min thumb takes it along.
     */
    @Test
    public void draggingThumbsMapsOffsetsOntoMinMax() {
        SpaceBar bar = new SpaceBar(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.min, "10").addAttribute(R.attr.max, "60").build());
        bar.layout(0, 0, 440, 200);
        bar.draw(new Canvas(Bitmap.createBitmap(440, 200, Bitmap.Config.ARGB_8888)));
        assertEquals(10, bar.getCurrentMin());
        assertEquals(60, bar.getCurrentMax());

        // At x 200 neither thumb is hit, so the bar does not consume the touch.
        assertFalse(touch(bar, MotionEvent.ACTION_DOWN, 200));
        drag(bar, 20, 120);
        assertEquals(23, bar.getCurrentMin());
        assertEquals(60, bar.getCurrentMax());

        drag(bar, 420, 220);
        assertEquals(23, bar.getCurrentMin());
        assertEquals(35, bar.getCurrentMax());

        drag(bar, 210, 110);
        assertEquals(10, bar.getCurrentMin());
        assertEquals(23, bar.getCurrentMax());
    }

    private static void drag(SpaceBar bar, float from, float to) {
        // The down must land on a thumb; otherwise the move below would change nothing.
        assertTrue(touch(bar, MotionEvent.ACTION_DOWN, from));
        touch(bar, MotionEvent.ACTION_MOVE, to);
        touch(bar, MotionEvent.ACTION_UP, to);
    }

    private static boolean touch(SpaceBar bar, int action, float x) {
        // Every touch uses y 140 and time 0; only x matters here.
        return bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 140, 0));
    }
}
