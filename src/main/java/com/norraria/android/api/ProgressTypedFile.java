/*
 * An upload body that streams its file in 4 KB chunks, calling the listener after each read with
 * the bytes read so far and the file length.
 */
package com.norraria.android.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import retrofit.mime.TypedFile;

public final class ProgressTypedFile extends TypedFile {
    private final ProgressListener listener;

    public ProgressTypedFile(String mimeType, File file, ProgressListener listener) {
        super(mimeType, file);
        this.listener = listener;
    }

    @Override
    public final void writeTo(OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        FileInputStream in = new FileInputStream(super.file());
        long total = 0L;

        try {
            while (true) {
                int read;
                if ((read = in.read(buffer)) == -1) {
                    return;
                }

                total += (long) read;
                // Called before the chunk is written; with full reads, a 10000-byte file reports
                // 4096, 8192, then 10000, each out of 10000.
                this.listener.onProgress(total, super.length());
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }
}
