/*
 * Drives the soundtrack flow end to end. A logged-in user taps MainAct's add bar, whose microphone
 * probe decides whether SoundtrackRecAct shows the recorder or a permission prompt. A recording of
 * known samples is written as a WAV and handed to CutSoundAct, which draws it, cuts the chosen
 * range and uploads it. Every AudioRecord gets its own KnownSamples from the shared map, so the
 * probe and the real recording each read the whole input. The helpers fill main, rec, toRec, toCut
 * and ticket for the later steps, and the host's ffprobe and a read-back from the server check the
 * results.
 */
package com.norraria.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.norraria.android.Harness;
import com.norraria.android.R;
import com.norraria.android.media2.FfmpegRunner;
import com.norraria.android.module.model.SoundtrackItem;
import com.norraria.android.recorder.AudioRecorder;
import com.norraria.android.recorder.KnownSamples;
import com.norraria.android.uitls.StorageUtils;
import com.norraria.android.uitls.UserInfoPrefsHolder;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SoundtrackRecordAndCutTest extends Harness {
    /** What the microphone hears: 2.5 s of a 440 Hz tone, then 2.5 s of silence. */
    static final short[] SAMPLES = new short[5 * 44100];

    static {
        // Only the first 110250 samples get the tone; the rest stay 0, which is the silence.
        for (int i = 0; i < SAMPLES.length / 2; i++) {
            // An amplitude of 16000 stays well inside the short range of ±32767, so no sample
            // wraps.
            SAMPLES[i] = (short) (16000 * Math.sin(2 * Math.PI * 440 * i / 44100));
        }
    }

    /** One microphone source per AudioRecord: the add bar's probe, then the recording. */
    final Map<AudioRecord, KnownSamples> microphone = Collections.synchronizedMap(new LinkedHashMap<>());
    MainAct main;
    SoundtrackRecAct rec;
    ShadowActivity.IntentForResult toRec, toCut;

    /** Job 7: the add bar's microphone probe opens the recorder; record, stop, a WAV goes to CutSoundAct. */
    @Test
    public void recordSoundtrack() throws Exception {
        AudioRecorder recorder = recordFromMainAct("+86 13810300007");

        assertEquals(10001, toCut.requestCode);
        // 220500 samples at 44100 Hz make 5 s, kept as 5000 ms.
        assertEquals(5000, recorder.duration);
        // A 44-byte header plus 2 bytes per 16-bit sample: 44 + 441000 = 441044 bytes.
        assertEquals(44 + 2 * SAMPLES.length, recorder.tempFile.length());
        assertEquals(5.0, ffprobeSeconds(recorder.tempFile), 0.001);
    }

    /** Job 8: waveform, a too short range snaps back, next cuts, an empty title is refused, a title uploads. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cutAndPublish() throws Exception {
        recordFromMainAct("+86 13810300008");
        // Every MediaPlayer reports 5000 ms, the recording's length, so the cut screen scales its
        // range to 5 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        CutSoundAct cut = Robolectric.buildActivity(CutSoundAct.class, toCut.intent).setup().get();

        // the tone's half of the waveform is drawn, the silent half is not (a quarter height up)
        View wave = cut.mWaveformView;
        Bitmap bitmap = Bitmap.createBitmap(wave.getWidth(), wave.getHeight(), Bitmap.Config.ARGB_8888);
        wave.draw(new Canvas(bitmap));
        // Row y lies a quarter of the height from the top, which only loud samples reach.
        int w = bitmap.getWidth(), y = bitmap.getHeight() / 4, tone = 0, silence = 0;
        // Each side scans 2/5 of the width, staying inside the tone half from the left and inside
        // the silent half from the right.
        for (int x = 0; x < w * 2 / 5; x++) {
            tone += bitmap.getPixel(x, y) != 0 ? 1 : 0;
            silence += bitmap.getPixel(w - 1 - x, y) != 0 ? 1 : 0;
        }
        assertEquals(w * 2 / 5, tone);
        assertEquals(0, silence);

        // The thumbs map to 50 ms per index here: 20 gives 1000 ms and 90 gives 4500 ms, a 3.5 s
        // range.
        cut.mRangeBar.setThumbIndices(20, 90);
        // 20 to 40 would be only 1 s, which is refused, so the right thumb returns to 90.
        cut.mRangeBar.setThumbIndices(20, 40);
        assertEquals(20, cut.mRangeBar.getLeftIndex());
        assertEquals(90, cut.mRangeBar.getRightIndex());
        assertEquals(1000, cut.startPosition);
        assertEquals(4500, cut.endPosition);

        // The first title dialog is confirmed with no text typed.
        Dialog title = next(cut);
        title.findViewById(R.id.close_tv_02).performClick();
        assertFalse(title.isShowing());
        assertEquals(cut.getString(R.string.file_name_not_null), ShadowToast.getTextOfLatestToast());

        // a session the server no longer knows: the upload's loading popup closes on the error
        UserInfoPrefsHolder.INSTANCE.saveString("ticket", "expired");
        title = next(cut);
        ((EditText) title.findViewById(R.id.first_hehe_edit)).setText("晨跑 t3");
        title.findViewById(R.id.close_tv_02).performClick();
        waitFor(() -> !cut.secondaryPopup.isShowing());
        assertEquals(cut.getString(R.string.validation_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(cut.isFinishing());
        // Restores the real ticket for the upload that must succeed.
        UserInfoPrefsHolder.INSTANCE.saveString("ticket", ticket);

        title = next(cut);
        ((EditText) title.findViewById(R.id.first_hehe_edit)).setText("晨跑 t3");
        title.findViewById(R.id.close_tv_02).performClick();
        waitFor(cut::isFinishing);
        assertEquals(cut.getString(R.string.upload_success), ShadowToast.getTextOfLatestToast());
        // the ffmpeg stand-in the cut ran: copied from the assets, made executable by the app's chmod
        assertTrue(new File((String) ReflectionHelpers.getStaticField(FfmpegRunner.class, "ffmpegPath")).canExecute());

        // the cut: an m4a whose audio stream holds the selected 3.5 s (atrim keeps the range's own
        // timestamps, so the container places it at about 1 s), the very file the server now holds
        File m4a = null;
        // Picks the most recently modified file in the Music folder, which is the cut just made.
        for (File f : new File(StorageUtils.getStorageDir(), "Music").listFiles()) {
            m4a = m4a == null || f.lastModified() > m4a.lastModified() ? f : m4a;
        }
        assertEquals(3.5, ffprobeSeconds(m4a), 0.1);
        // Lists the user's soundtracks with the ticket and takes the first url in the JSON.
        Matcher url = Pattern.compile("\"url\":\"([^\"]+)\"").matcher(post("/works/soundtrack/mine", ticket));
        assertTrue(url.find());
        // Compares, byte for byte, the local cut with what that url serves.
        assertTrue(Arrays.equals(Files.readAllBytes(m4a.toPath()), IOUtils.toByteArray(new URL(url.group(1)))));

        // the results go back: the recorder closes, MainAct's "my" list reloads with it
        shadowOf(rec).receiveResult(toCut.intent, shadowOf(cut).getResultCode(), null);
        assertTrue(rec.isFinishing());
        shadowOf(main).receiveResult(toRec.intent, shadowOf(rec).getResultCode(), null);
        // Each test logs in its own number, so the reloaded list holds only this soundtrack.
        waitFor(() -> main.pageAdapter.getCount() == 1);
        assertEquals("晨跑 t3", ((SoundtrackItem) main.pageAdapter.getItem(0)).title);
    }

    /** A microphone that gives nothing: the probe opens the recorder with the permission prompt instead. */
    @Test
    public void silentMicrophoneShowsThePermissionPrompt() throws Exception {
        openRecorderFromMainAct("+86 13810300009", new short[0]);
        // The default is true, so a false here can only come from the extra the probe set.
        assertFalse(toRec.intent.getBooleanExtra("isMicroPermission", true));
        assertEquals(View.VISIBLE, rec.prompt_show_no_audio_permission_ll.getVisibility());
        assertEquals(View.GONE, rec.wrap_recorde_rl.getVisibility());
    }

    /** Paused and resumed while recording: the button and the timer stay, and the timer stops it at 15 s. */
    @Test
    public void pauseAndResumeKeepTheRecordingTimer() throws Exception {
        // Builds the recorder directly, without MainAct, and feeds one KnownSamples to every
        // AudioRecord.
        KnownSamples source = new KnownSamples(SAMPLES);
        ShadowAudioRecord.setSource(source);
        ActivityController<SoundtrackRecAct> controller = Robolectric.buildActivity(SoundtrackRecAct.class).setup();
        rec = controller.get();
        rec.recodeBtn.performClick();
        // Waits until the recording has read all samples before pausing.
        waitFor(() -> source.done);
        controller.pause().resume();
        assertEquals(rec.getString(R.string.complete), rec.recodeBtn.getText().toString());
        // Advances the main looper's clock by 15 s so the recording timer fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // The flag is read first, then forced to true, so the recording ends even if the assertion
        // below fails.
        boolean stopped = rec.audioRecorder.stopRequested;
        rec.audioRecorder.stopRequested = true;
        assertTrue(stopped);
        // Stopping leads to the next screen being requested for a result.
        waitFor(() -> shadowOf(rec).getNextStartedActivityForResult() != null);
    }

    /** A microphone that answers an error code: the recording ends and says it failed. */
    @Test
    public void microphoneErrorEndsTheRecording() {
        // Every read answers ERROR_INVALID_OPERATION instead of a count of samples.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                return AudioRecord.ERROR_INVALID_OPERATION;
            }
        });
        rec = Robolectric.buildActivity(SoundtrackRecAct.class).setup().get();
        rec.recodeBtn.performClick();
        // Waits for the failure toast that the recorder shows on a read error.
        waitFor(() -> "音频录制失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Session ticket of the user logged in by openRecorderFromMainAct; it is used to restore the
     * session and to query the server.
     */
    String ticket;

    /** Logs in, opens MainAct's "my" tab and taps the add bar, whose probe opens SoundtrackRecAct. */
    void openRecorderFromMainAct(String number, final short[] samples) throws Exception {
        ticket = loginUser(number);
        // computeIfAbsent creates one KnownSamples per AudioRecord over the same array, so each
        // record starts at sample 0.
        ShadowAudioRecord.setSourceProvider(record -> microphone.computeIfAbsent(record, r -> new KnownSamples(samples)));
        main = Robolectric.buildActivity(MainAct.class).setup().get();
        main.findViewById(R.id.menu03_root).performClick();
        // Lets the tab switch finish before the add bar is tapped.
        idle();
        main.findViewById(R.id.add_soundtrack_rl).performClick();
        // The assignment inside the condition keeps the Intent in toRec once it appears.
        waitFor(() -> (toRec = shadowOf(main).getNextStartedActivityForResult()) != null);
        assertEquals(SoundtrackRecAct.class.getName(), toRec.intent.getComponent().getClassName());
        rec = Robolectric.buildActivity(SoundtrackRecAct.class, toRec.intent).setup().get();
    }

    /** The probe hears SAMPLES; records them and stops; answers the recording sent to CutSoundAct. */
    AudioRecorder recordFromMainAct(String number) throws Exception {
        openRecorderFromMainAct(number, SAMPLES);
        // The default is false, so true means the probe heard the samples.
        assertTrue(toRec.intent.getBooleanExtra("isMicroPermission", false));
        assertEquals(View.VISIBLE, rec.wrap_recorde_rl.getVisibility());
        rec.recodeBtn.performClick();
        // Runs the posted work so the button shows its "complete" text.
        idle();
        assertEquals(rec.getString(R.string.complete), rec.recodeBtn.getText().toString());
        // Two records exist once recording has started; this waits until the second one, the
        // recording, has read every sample.
        waitFor(() -> microphone.size() == 2 && new ArrayList<>(microphone.values()).get(1).done);
        // The second tap, on the "complete" button, stops the recording.
        rec.recodeBtn.performClick();
        waitFor(() -> (toCut = shadowOf(rec).getNextStartedActivityForResult()) != null);
        assertEquals(CutSoundAct.class.getName(), toCut.intent.getComponent().getClassName());
        // The recorder travels to the cut screen as a serializable extra under
        // "recode_sound_file".
        return (AudioRecorder) toCut.intent.getSerializableExtra("recode_sound_file");
    }

    /** Taps "next" and waits for the cut to end in the title dialog. */
    static Dialog next(CutSoundAct cut) {
        cut.findViewById(R.id.next_stup_ib).performClick();
        // The earlier title dialog was dismissed, so a showing latest dialog means the new one has
        // appeared.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static double ffprobeSeconds(File file) throws Exception {
        // With csv=p=0, ffprobe prints only the duration, one line per stream; a file with a
        // single stream yields one parsable number.
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "stream=duration", "-of", "csv=p=0",
                file.getPath()).trim());
    }
}
