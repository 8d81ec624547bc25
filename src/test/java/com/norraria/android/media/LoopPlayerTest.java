/*
 * Checks LoopPlayer's loop range with a shadow MediaPlayer over a registered 5000 ms file. It
 * covers which ranges setLoopRange accepts, where a single LoopTick leaves the position, and that
 * ticks repeat on the main looper only while running is set. Ticks are driven by hand through
 * tickAt, on a looper that moves only when idled.
 */
package com.norraria.android.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norraria.android.Harness;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoopPlayerTest extends Harness {

    /** The range holds only start < end; each tick brings a position outside it back to its start. */
    @Test
    public void loopRangeKeepsPlaybackInside() {
        // Registers a duration of 5000 ms with no preparation delay for this path, so the shadow
        // player can load it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/loop.wav"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        final List<Integer> positions = new ArrayList<>();
        LoopPlayer loop = new LoopPlayer(RuntimeEnvironment.getApplication(), "/sdcard/loop.wav", new PositionListener() {
            @Override
            public void onPosition(int position) {
                positions.add(position);
            }
        });
        assertTrue(loop.setLoopRange(1000, 3000));
        assertFalse(loop.setLoopRange(2000, 2000));
        assertFalse(loop.setLoopRange(3000, 1000));

        // 3500 lies past the end of 3000 and 500 before the start of 1000, so both go back to
        // 1000; 2000 lies inside and stays.
        assertEquals(1000, tickAt(loop, 3500));
        assertEquals(1000, tickAt(loop, 500));
        assertEquals(2000, tickAt(loop, 2000));
        // The listener receives the position each tick found, before any seek that tick made.
        assertEquals(Arrays.asList(3500, 500, 2000), positions);

        // ticks go on every 50 ms while running, and stop with it
        idleFor(200);
        // No tick has been scheduled yet, so waiting adds nothing.
        assertEquals(3, positions.size());
        loop.running.set(true);
        loop.scheduleTick();
        idleFor(200);
        // With ticks 50 ms apart, 200 ms gives 4 more: 3 plus 4 makes 7.
        assertEquals(7, positions.size());
        loop.running.set(false);
        idleFor(200);
        // Only one more tick is recorded after running is cleared, the one already queued: 8.
        assertEquals(8, positions.size());
    }

    /** Seeks the player to position, runs one tick; answers where the player then is. */
    private static int tickAt(LoopPlayer loop, int position) {
        loop.player.seekTo(position);
        // Lets anything the seek queued on the main looper run before the tick reads the position.
        idleFor(0);
        // Runs one tick directly on this thread instead of waiting for a scheduled one.
        new LoopTick(loop).run();
        // Lets any seek made by the tick finish before the position is read back.
        idleFor(0);
        return loop.player.getCurrentPosition();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
