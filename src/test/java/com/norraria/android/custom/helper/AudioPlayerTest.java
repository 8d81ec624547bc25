/*
 * Checks that AudioPlayer plays the file of its latest play call, even when the callback of an
 * earlier call answers after it.
 */
package com.norraria.android.custom.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.norraria.android.Harness;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

public class AudioPlayerTest extends Harness {

    /** Two plays in a row: the first one's file, arriving last from the cache, does not replace the second's. */
    @Test
    public void aLateFileOfAnEarlierPlayIsNotPlayed() {
        // Every source reports 1000 ms and no preparation delay, so the shadow accepts any data
        // source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioPlayer player = new AudioPlayer();
        player.play("http://127.0.0.1:1/a.m4a", null);
        // Created between the two plays, this callback belongs to the first one; it answers only
        // after the second's has.
        FileLoadCallback first = new FileLoadCallback(player);
        player.play("http://127.0.0.1:1/b.m4a", null);
        new FileLoadCallback(player).onSuccess(new File("/sdcard/b.m4a"));
        first.onSuccess(new File("/sdcard/a.m4a"));
        assertEquals(DataSource.toDataSource("/sdcard/b.m4a"), shadowOf(player.mediaPlayer).getDataSource());
    }
}
