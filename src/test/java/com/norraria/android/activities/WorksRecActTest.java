/*
 * Covers recording a work against a soundtrack and sharing it. A soundtrack published to the
 * server shows up in MainAct, and its record button downloads the audio and opens WorksRecAct.
 * WorksRecAct counts down, records from the shadowed front camera while the soundtrack plays, and
 * stops when the 1 s soundtrack ends. It composes a 480x480 mp4 and a jpg, then on "done" saves a
 * gallery copy, uploads and shows the share buttons. The @Before setup gives every test mounted
 * storage, two cameras with profiles, a 1 s media length and a fresh folder for ffmpeg output.
 * Shares are checked through ShareStub log lines, counted in click order.
 */
package com.norraria.android.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.TextureView;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.norraria.android.Harness;
import com.norraria.android.R;
import com.norraria.android.module.model.SoundtrackItem;

import org.apache.commons.io.IOUtils;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/** Jobs 9 and 10: record a work to a soundtrack, compose and upload it; share it. */
public class WorksRecActTest extends Harness {
    File dir;

    /** The phone: mounted storage, a back (90°) and a front (270°) camera with a 640x480 profile. */
    @Before
    public void device() throws Exception {
        // Each test gets a fresh folder for the media made by ffmpeg.
        dir = Files.createTempDirectory("works-rec").toFile();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Facing 0 is the back camera and 1 the front; each is registered with its own orientation
        // and a 480p profile.
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            info.orientation = facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
            ShadowCamera.addCameraInfo(facing, info);
            // The 640x480 size here is what the recorder later reports as its video width.
            ShadowCamcorderProfile.addProfile(facing, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                    0, CamcorderProfile.QUALITY_480P, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                    2000000, 10, 640, 480, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        }
        // every medium played here (the 1 s soundtrack and the 1 s composed work) lasts 1 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void recordsComposesSavesAndUploadsAWork() throws Exception {
        String ticket = loginUser("+86 13800010409");
        // A 1 s 440 Hz AAC tone, published as the soundtrack the work is recorded against.
        File audio = ffmpeg("a.m4a", "-f", "lavfi", "-i", "sine=frequency=440:duration=1", "-c:a", "aac");
        // nanoTime makes the title unique, so row() finds this soundtrack among any others in the
        // list.
        String title = "Work " + System.nanoTime();
        postMultipart("/works/soundtrack/publish", ticket, "title", title, "ext", "m4a", "length", "1",
                "file", Files.readAllBytes(audio.toPath()));

        // the row's record button fetches the audio and opens WorksRecAct with it
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // The list loads asynchronously, so this polls until the row shows up.
        waitFor(() -> row(main, title) >= 0);
        // The row view is built through the adapter so that its record button can be clicked.
        main.pageAdapter.getView(row(main, title), null, main.mListView).findViewById(R.id.record_work_btn).performClick();
        // peek leaves the Intent in place for the get below.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WorksRecAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, ((SoundtrackItem) intent.getSerializableExtra("sound_rec_obj")).title);
        String audioPath = intent.getStringExtra("sound_rec_file");
        // The downloaded file must hold exactly the published bytes.
        assertArrayEquals(Files.readAllBytes(audio.toPath()), Files.readAllBytes(new File(audioPath).toPath()));

        // the preview surface appears, the front camera opens; record counts down 3 s, then records
        WorksRecAct act = Robolectric.buildActivity(WorksRecAct.class, intent).setup().get();
        // No surface is made on its own here, so the listener is told that one of 640x480 is
        // ready.
        act.mPreview.getTextureView().getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        act.mStartRecording.performClick();
        // The countdown shows 3 right after the tap.
        assertEquals("3", act.mCountdown.getText().toString());
        waitFor(() -> act.needsCameraSetup);
        MediaRecorder recorder = act.mediaRecorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        assertEquals(640, shadowOf(recorder).getVideoWidth());
        // what the camera writes meanwhile, 2 s long, and what the media framework tells of the files
        ffmpeg(act.outputPath, "-f", "lavfi", "-i", "testsrc=size=640x480:rate=10", "-t", "2", "-pix_fmt", "yuv420p");
        // The metadata shadow reports 2000 ms for the camera file and 1000 ms for the soundtrack,
        // the lengths the composition reads.
        ShadowMediaMetadataRetriever.addMetadata(act.outputPath, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(audioPath, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        // recordState 1 is reached once the countdown has ended; by then the countdown is hidden
        // and the soundtrack is playing.
        waitFor(() -> act.recordState == 1);
        assertEquals(View.GONE, act.mCountDownWrap.getVisibility());
        // The player is a private field of mAudioPlayer, so it is read by reflection.
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(act.mAudioPlayer, "mediaPlayer")).isPlaying());

        // the soundtrack ends: recording stops, composition makes a square mp4 and a jpg, preview plays
        shadowOf(act.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        waitFor(() -> act.rawVideoFile != null && act.previewPlayer != null && act.previewPlayer.isPlaying());
        shadowOf(act.getMainLooper()).idle();
        TextureView work = act.mPreview.getTextureView();
        int screen = act.getResources().getDisplayMetrics().widthPixels;
        // The preview is made square, as wide and as tall as the screen.
        assertEquals(screen, work.getWidth());
        assertEquals(screen, work.getHeight());
        // The 640x480 recording is cut down to its 480 px short side on both axes.
        assertEquals(480, act.videoWidth);
        assertEquals(480, act.videoHeight);
        String streams = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height", "-of", "csv=p=0",
                act.rawVideoFile.getPath());
        // The composed file must hold a 480x480 video stream and an audio stream.
        assertTrue(streams, streams.contains("video,480,480") && streams.contains("audio"));
        byte[] jpg = Files.readAllBytes(act.uploadVideoFile.toPath());
        // Every JPEG opens with the bytes 0xFF 0xD8.
        assertTrue(jpg.length > 2 && jpg[0] == (byte) 0xFF && jpg[1] == (byte) 0xD8);
        assertNull(act.confirmPopupWindow);

        // done: a copy goes to the gallery, the upload's progress fills, the share buttons show
        act.mStartRecording.performClick();
        // The first insert goes to the external video table, and its _data points at a copy of the
        // composed file.
        ShadowContentResolver.InsertStatement insert = shadowOf(act.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertArrayEquals(Files.readAllBytes(act.rawVideoFile.toPath()),
                Files.readAllBytes(new File(insert.getContentValues().getAsString("_data")).toPath()));
        View popup = act.resultPopupWindow.getContentView();
        waitFor(() -> popup.findViewById(R.id.share_to_other_app_ll).getVisibility() == View.VISIBLE);
        // The upload has finished: progress is at 100, the upload row is hidden and the share row
        // is shown.
        assertEquals(100, act.progressBar.getProgress());
        assertEquals(View.GONE, popup.findViewById(R.id.upload_server_rl).getVisibility());

        // the server holds the work, its video the composed file
        String mine = new String(get("/works/mine", ticket), "UTF-8");
        assertTrue(mine, mine.contains("\"itemId\":\"" + act.workInfo.itemId + "\"") && mine.contains(title));
        assertArrayEquals(Files.readAllBytes(act.rawVideoFile.toPath()),
                get(act.workInfo.video.url.substring(System.getProperty("api.url").length()), null));
    }

    @Test
    public void sharesTheUploadedWork() throws Exception {
        String ticket = loginUser("+86 13800010410");
        // Three bytes are enough for the file; only the returned data object is used, parsed into
        // a SoundtrackItem.
        String json = postMultipart("/works/soundtrack/publish", ticket, "title", "Share me", "ext", "m4a", "length", "1",
                "file", new byte[] {1, 2, 3});
        SoundtrackItem soundtrack = new Gson().fromJson(new JsonParser().parse(json).getAsJsonObject().get("data"),
                SoundtrackItem.class);
        // A 1 s 160x160 video and a 160x160 jpg, the composed results handed to RecordCallback.
        File video = ffmpeg("v.mp4", "-f", "lavfi", "-i", "testsrc=size=160x160:rate=10", "-t", "1", "-pix_fmt", "yuv420p");
        File image = ffmpeg("i.jpg", "-f", "lavfi", "-i", "testsrc=size=160x160", "-frames:v", "1");

        // WorksRecAct after a composition (as StopRecordRunnable leaves it), then "done" uploads
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorksRecAct.class)
                .putExtra("sound_rec_obj", soundtrack).putExtra("sound_rec_file", new File(dir, "a.m4a").getPath());
        WorksRecAct act = Robolectric.buildActivity(WorksRecAct.class, intent).setup().get();
        // State 2 plus the callback below put the activity where a finished composition leaves it.
        act.setState(2);
        new RecordCallback(new StopRecordRunnable(act), video, image).onSuccess(160, 160);
        act.mStartRecording.performClick();
        View popup = act.resultPopupWindow.getContentView();
        waitFor(() -> popup.findViewById(R.id.share_to_other_app_ll).getVisibility() == View.VISIBLE);

        String link = act.workInfo.permalink, name = act.getString(R.string.my_photot_a_video_str);
        // The QQ image is the work's image at 120 px width; Qzone uses the 320 px one.
        String image120 = System.getProperty("api.url") + "/i/" + act.workInfo.itemId + "@120w.jpg";
        String weiboTitle = String.format(act.getString(R.string.weibosdk_demo_share_webpage_template),
                act.getString(R.string.share_to_weibo_title) + "Share me", act.getString(R.string.form_hehe_vieo_str));
        // Each share writes one ShareStub log line, so the counts run from 1 to 7 in the order the
        // buttons are clicked.
        String shared = share(act, popup, R.id.share_weibo_tv, 1);
        assertTrue(shared, shared.startsWith("Weibo sendRequest (multi)") && shared.contains(" title=" + weiboTitle
                + " description=SampleApp视频 url=" + link) && !shared.endsWith("thumb=0 bytes"));
        assertEquals(act.getString(R.string.weibosdk_demo_toast_share_success), ShadowToast.getTextOfLatestToast());
        assertEquals("QQ share: title=" + name + " summary=Share me url=" + link + " image=" + image120,
                share(act, popup, R.id.share_qq_tv, 2));
        assertEquals("Qzone share: title=" + name + " summary=Share me url=" + link + " images=["
                + image120.replace("@120w", "@320w") + "]", share(act, popup, R.id.share_qzone_tv, 3));
        shared = share(act, popup, R.id.share_wechat_tv, 4);
        // WeChat friends (scene 0) get the name as description, while moments (scene 1) get the
        // soundtrack title.
        assertTrue(shared, shared.matches("WeChat sendReq: transaction=img\\d+ scene=0 " + Pattern.quote("title=" + name
                + " description=" + name + " url=" + link) + " thumb=[1-9]\\d* bytes"));
        shared = share(act, popup, R.id.share_moment_tv, 5);
        assertTrue(shared, shared.matches("WeChat sendReq: transaction=webpage\\d+ scene=1 " + Pattern.quote("title=" + name
                + " description=Share me url=" + link) + " thumb=[1-9]\\d* bytes"));

        popup.findViewById(R.id.share_copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the permalink on the clipboard.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // an image that cannot be loaded: WeChat shares still go out, without a thumb
        act.workInfo.image.urlPatternWidth = System.getProperty("api.url") + "/i/none@%@w.jpg";
        assertTrue(share(act, popup, R.id.share_wechat_tv, 6).endsWith(" scene=0 " + "title=" + name
                + " description=" + name + " url=" + link + " thumb=0 bytes"));
        assertTrue(share(act, popup, R.id.share_moment_tv, 7).endsWith(" scene=1 " + "title=" + name
                + " description=Share me url=" + link + " thumb=0 bytes"));
    }

    /** Upload progress reported again and again runs one progress task: one step per 100 ms after 1 s. */
    @Test
    public void repeatedProgressReportsRunOneTask() throws Exception {
        // Built with new, not through Robolectric; only progressBar is set, for the controller to
        // drive.
        WorksRecAct act = new WorksRecAct();
        act.progressBar = new ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal);
        WorksRecProgressController controller = new WorksRecProgressController(act);
        // Ten reports in a row must still leave a single task running.
        for (int i = 0; i < 10; i++) {
            controller.setState(false, false);
        }
        // After 1500 ms, one task has run for about 500 ms, which is about 5 steps of 100 ms; ten
        // tasks would pass 10.
        Thread.sleep(1500);
        int progress = act.progressBar.getProgress();
        // Stops the task so it does not keep changing the bar after the test.
        act.timer.cancel();
        assertTrue(String.valueOf(progress), progress > 0 && progress < 10);
    }

    /**
     * Clicks a button of the share popup and answers what its stand-in was handed. Every button but
     * Weibo's dismisses the popup (and so finishes the activity); its buttons still route to it.
     */
    static String share(WorksRecAct act, View popup, int button, int count) {
        popup.findViewById(button).performClick();
        // Waits for this click's log line, so count must be one more than the number of lines
        // already written.
        waitFor(() -> ShadowLog.getLogsForTag("ShareStub").size() == count);
        // Weibo, WeChat and moments close the loading popup themselves.
        if (button != R.id.share_qq_tv && button != R.id.share_qzone_tv) {
            // the loading popup closes once the share is handed over (QQ's listener never says so)
            waitFor(() -> !act.shareDialog.isShowing());
        }
        // The message on this click's line is what the share stub was handed.
        return ShadowLog.getLogsForTag("ShareStub").get(count - 1).msg;
    }

    static int row(MainAct main, String title) {
        for (int i = 0; i < main.pageAdapter.getCount(); i++) {
            if (title.equals(((SoundtrackItem) main.pageAdapter.getItem(i)).title)) {
                return i;
            }
        }
        // Answers -1 when no row has the title, which keeps waitFor polling.
        return -1;
    }

    /** Makes a medium with the host's ffmpeg (a name is taken in this test's folder). */
    File ffmpeg(String out, String... args) throws Exception {
        // A path containing a slash is used as given, so a file can be written where the activity
        // expects it.
        File file = out.contains("/") ? new File(out) : new File(dir, out);
        // -y overwrites existing output, and -v error keeps ffmpeg quiet unless something fails.
        List<String> cmd = new java.util.ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error"));
        cmd.addAll(Arrays.asList(args));
        // ffmpeg takes the output path last.
        cmd.add(file.getPath());
        run(cmd.toArray(new String[0]));
        return file;
    }

    static byte[] get(String path, String ticket) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.url") + path).openConnection();
        // The ticket header is sent only when one is given; the video download goes without it.
        if (ticket != null) {
            c.setRequestProperty("ticket", ticket);
        }
        // getInputStream throws on an HTTP error status, which fails the test.
        try (InputStream in = c.getInputStream()) {
            return IOUtils.toByteArray(in);
        }
    }
}
