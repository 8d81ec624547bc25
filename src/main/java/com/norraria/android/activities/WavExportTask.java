/*
 * Reads the activity's shared AudioRecorder for its sample count, channels, rate and buffer, and
 * writes back tempFile and duration. The header and then the buffer contents go to a file made by
 * StorageUtils. tempFile and duration are set only after the write succeeds, so the cut screen
 * opens with both filled. Any IOException ends the run before that screen is opened.
 */
package com.norraria.android.activities;

import com.norraria.android.R;
import com.norraria.android.recorder.AudioRecorder;
import com.norraria.android.uitls.StorageUtils;
import com.norraria.android.uitls.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * Writes the recorder's samples to a new .wav file with a 44-byte header, then opens the cut
 * screen; a failed write shows a toast instead.
 */
final class WavExportTask implements Runnable {
    final SoundtrackRecAct activity;

    WavExportTask(SoundtrackRecAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            AudioRecorder recorder = activity.audioRecorder;
            File outFile = StorageUtils.createTempFile("wav");
            // Each sample takes two bytes, so 22050 samples give 44100 data bytes.
            int totalAudioLen = 2 * recorder.sampleCount;
            // The RIFF size counts everything after its own 8 bytes: the data plus the remaining
            // 36 header bytes, so 44100 + 36 = 44136.
            int totalDataLen = totalAudioLen + 36;
            int channels = recorder.channels;
            int sampleRate = recorder.sampleRate;
            Timber.d("wave data length: %s", totalAudioLen);

            // 44-byte RIFF/WAVE header for 16-bit PCM
            byte[] h = new byte[44];
            h[0] = 'R';
            h[1] = 'I';
            h[2] = 'F';
            h[3] = 'F';
            // Multi-byte fields are little-endian: the lowest byte comes first, and each shift
            // takes the next 8 bits.
            h[4] = (byte) (totalDataLen & 0xff);
            h[5] = (byte) ((totalDataLen >> 8) & 0xff);
            h[6] = (byte) ((totalDataLen >> 16) & 0xff);
            h[7] = (byte) ((totalDataLen >> 24) & 0xff);
            h[8] = 'W';
            h[9] = 'A';
            h[10] = 'V';
            h[11] = 'E';
            h[12] = 'f';
            h[13] = 'm';
            h[14] = 't';
            h[15] = ' ';
            // The fmt chunk size is 16, and bytes 20 and 21 set format 1 (PCM).
            h[16] = 16;
            h[17] = 0;
            h[18] = 0;
            h[19] = 0;
            h[20] = 1;
            h[21] = 0;
            // The channel count fills only the low byte, and the high byte is fixed at 0.
            h[22] = (byte) channels;
            h[23] = 0;
            h[24] = (byte) (sampleRate & 0xff);
            h[25] = (byte) ((sampleRate >> 8) & 0xff);
            h[26] = (byte) ((sampleRate >> 16) & 0xff);
            h[27] = (byte) ((sampleRate >> 24) & 0xff);
            // Bytes per second equal rate × channels × 2, so 44100 Hz mono gives 88200.
            int byteRate = 16 * sampleRate * channels / 8;
            h[28] = (byte) (byteRate & 0xff);
            h[29] = (byte) ((byteRate >> 8) & 0xff);
            h[30] = (byte) ((byteRate >> 16) & 0xff);
            h[31] = (byte) ((byteRate >> 24) & 0xff);
            // Block align is the number of bytes per frame: 2 for mono and 4 for stereo. Bytes 34
            // and 35 then hold 16 bits per sample.
            h[32] = (byte) (channels * 16 / 8);
            h[33] = 0;
            h[34] = 16;
            h[35] = 0;
            h[36] = 'd';
            h[37] = 'a';
            h[38] = 't';
            h[39] = 'a';
            h[40] = (byte) (totalAudioLen & 0xff);
            h[41] = (byte) ((totalAudioLen >> 8) & 0xff);
            h[42] = (byte) ((totalAudioLen >> 16) & 0xff);
            h[43] = (byte) ((totalAudioLen >> 24) & 0xff);


            Timber.d("保存临时的wav文件: %s", outFile);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(outFile);
                fos.write(h);
                byte[] data = new byte[1024];
                int start = 0;
                // Copies in chunks of up to 1024 bytes, with the last chunk taking the remainder,
                // so 2500 bytes go as 1024, 1024 and 452.
                while (start < totalAudioLen) {
                    int toCopy = Math.min((totalAudioLen - start), 1024);
                    recorder.buffer.get(data, 0, toCopy);
                    fos.write(data, 0, toCopy);
                    start += toCopy;
                }
                // A second close of a FileOutputStream has no effect, so the finally block only
                // matters when a write throws.
                fos.close();
                recorder.tempFile = outFile;

                // Duration in ms is bytes / (2 × sampleRate) × 1000, so 88200 bytes at 44100 Hz
                // give 2000 ms; channels do not enter this formula.
                recorder.duration = (int) (1000 *
                        ((8 * (float) totalAudioLen / recorder.sampleRate) / 16f)
                );
                Timber.d("文件时间长度: %s", recorder.duration);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        Timber.e(e, "close fail");
                    }
                }
            }
        } catch (IOException e) {
            // An IOException from creating or writing the file ends the task with a toast, and the
            // cut screen is not opened.
            e.printStackTrace();
            ToastUtils.showToast(activity, R.string.write_file_failure);
            return;
        }
        // Reached only after a successful write; the result comes back under request code 10001,
        // with the recorder passed as an extra.
        activity.openActivityForResult(activity, 10001, CutSoundAct.class, new IntentExtrasFiller(this));
        activity.overridePendingTransition(R.anim.netflow_slide_right_in, R.anim.stop);
    }
}
