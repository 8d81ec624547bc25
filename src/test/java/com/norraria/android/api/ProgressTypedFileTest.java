/*
 * Writes a 10000-byte temp file through ProgressTypedFile into memory and records every progress
 * callback. It checks both the counts that are reported and that the bytes come out unchanged.
 */
package com.norraria.android.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ProgressTypedFileTest {

    @Test
    public void reportsTheBytesReadSoFarOfTheWholeFileWhileWriting() throws Exception {
        byte[] data = new byte[10000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        File file = File.createTempFile("upload", ".mov");
        Files.write(file.toPath(), data);
        final List<String> seen = new ArrayList<String>();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ProgressTypedFile("application/octet-stream", file, new ProgressListener() {
            @Override
            public void onProgress(long amount, long max) {
                seen.add(amount + "/" + max);
            }
        }).writeTo(out);
        // The callbacks follow 4096-byte reads: 4096, then 8192, then the last 1808 bytes bring it
        // to 10000, with max always the file length.
        assertEquals("[4096/10000, 8192/10000, 10000/10000]", seen.toString());
        assertArrayEquals(data, out.toByteArray());
    }
}
