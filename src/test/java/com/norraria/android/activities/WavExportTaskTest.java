/*
 * Runs WavExportTask on a SoundtrackRecAct whose recorder holds known samples. It then checks the
 * written file field by field as a PCM WAVE header followed by the samples, and checks the
 * duration the task derives. A second test blocks the temp folder with a plain file, so the write
 * fails and the task must show a toast instead of starting the cut screen.
 */
package com.norraria.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.norraria.android.Harness;
import com.norraria.android.R;
import com.norraria.android.recorder.KnownSamples;
import com.norraria.android.uitls.StorageUtils;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

public class WavExportTaskTest extends Harness {

    /** 1000 known mono samples at 44100 Hz: a 44-byte RIFF/WAVE header, then the samples. */
    @Test
    public void headerForKnownLengthAndRate() throws Exception {
        short[] samples = new short[1000];
        for (int i = 0; i < samples.length; i++) {
            // Values run from -15000 to 15969, all inside the short range, and differ at every
            // index, so a shifted offset would show.
            samples[i] = (short) (i * 31 - 15000);
        }
        SoundtrackRecAct activity = Robolectric.buildActivity(SoundtrackRecAct.class).setup().get();
        activity.audioRecorder = KnownSamples.record(samples);

        new WavExportTask(activity).run();

        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(activity.audioRecorder.tempFile.toPath()))
                .order(ByteOrder.LITTLE_ENDIAN);
        // 1000 samples at 2 bytes each make 2000 data bytes after the 44-byte header.
        assertEquals(44 + 2000, wav.capacity());
        assertEquals("RIFF", ascii(wav, 0));
        // The RIFF size counts everything after its own first 8 bytes: 2044 - 8 = 2036.
        assertEquals(2036, wav.getInt(4));
        assertEquals("WAVE", ascii(wav, 8));
        assertEquals("fmt ", ascii(wav, 12));
        assertEquals(16, wav.getInt(16));
        assertEquals(1, wav.getShort(20));
        assertEquals(1, wav.getShort(22));
        assertEquals(44100, wav.getInt(24));
        // Byte rate is 44100 samples/s * 1 channel * 2 bytes = 88200.
        assertEquals(88200, wav.getInt(28));
        assertEquals(2, wav.getShort(32));
        assertEquals(16, wav.getShort(34));
        assertEquals("data", ascii(wav, 36));
        assertEquals(2000, wav.getInt(40));
        for (int i = 0; i < samples.length; i++) {
            assertEquals(samples[i], wav.getShort(44 + 2 * i));
        }
        // 1000 / 44100 s is 22.68 ms, kept as 22 ms.
        assertEquals(22, activity.audioRecorder.duration);
    }

    /** The temp folder cannot be made (a file holds its name): a toast, and the cut screen does not open. */
    @Test
    public void failedWriteOpensNoCutScreen() throws Exception {
        SoundtrackRecAct activity = Robolectric.buildActivity(SoundtrackRecAct.class).setup().get();
        activity.audioRecorder = KnownSamples.record(new short[1000]);
        File tmp = new File(StorageUtils.getStorageDir(), "app/.tmp");
        // Removes any earlier folder so the plain file can take its name.
        FileUtils.deleteQuietly(tmp);
        tmp.getParentFile().mkdirs();
        assertTrue(tmp.createNewFile());

        new WavExportTask(activity).run();

        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(activity.getString(R.string.write_file_failure), ShadowToast.getTextOfLatestToast());
    }

    private static String ascii(ByteBuffer b, int at) {
        return new String(new byte[] {b.get(at), b.get(at + 1), b.get(at + 2), b.get(at + 3)});
    }
}
