/*
 * Exercises the activity listing the user's own works. Works are published to the stub server with
 * ffmpeg-made video and image files, or single bytes where the content is never read. The tests
 * then check paging, pull-to-refresh, in-row playback, saving to external storage, deletion, and
 * recovery after a refused page. Rows are reached through the adapter and through each row view's
 * ViewHolder tag, and paging is triggered by moving the selection toward the end. The static
 * helpers publish works, pull the first itemId out of a reply, and run ffmpeg.
 */
package com.norraria.android.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.norraria.android.Harness;
import com.norraria.android.R;
import com.norraria.android.adapters.MyWorkSetAdapter$ViewHolder;
import com.norraria.android.uitls.StorageUtils;
import com.norraria.android.uitls.UserInfoPrefsHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyWorkSetActTest extends Harness {

    @Test
    public void listsPagesRefreshesPlaysDownloadsAndDeletesWorks() throws Exception {
        // A device with its storage mounted, whose media store takes "_data" from this app (target
        // SDK 22); Robolectric's stand-in media provider refuses it as for newer apps, so it is set aside.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        String ticket = loginUser("+86 13800051101");
        File dir = Files.createTempDirectory("works").toFile();
        File video = new File(dir, "v.mp4"), image = new File(dir, "i.jpg");
        // One second of test pattern at 10 fps, 160x160, in yuv420p pixel format.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x160:rate=10", "-t", "1", "-pix_fmt", "yuv420p", video.getPath());
        // A single frame written as the work's cover image.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x160", "-frames:v", "1", image.getPath());
        // The soundtrack's id is what each work below is published against.
        String soundtrack = itemId(postMultipart("/works/soundtrack/publish", ticket, "title", "Rain", "ext", "m4a",
                "length", "5", "file", new byte[] {1, 2, 3}));
        // 11 works make a first page of 10 plus one more.
        for (int i = 0; i < 11; i++) {
            publishWork(ticket, soundtrack, video, image);
        }

        MyWorkSetAct act = Robolectric.buildActivity(MyWorkSetAct.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWorkSetAct.class)).setup().get();
        // (the second page may already be in when the first is seen, so at least ten rows count)
        waitFor(() -> act.adapter.getCount() >= 10);
        // scrolling to the end asks for the second page
        for (int i = 0; i < 10 && act.adapter.getCount() == 10; i++) {
            act.mListView.setSelection(i);
            shadowOf(act.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        waitFor(() -> act.adapter.getCount() == 11);

        // pull-to-refresh loads the first page again (not appended), the newest work on top
        String newest = publishWork(ticket, soundtrack, video, image);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(act.mSwipeRefreshLayout, "mListener")).onRefresh();
        waitFor(() -> newest.equals(act.adapter.getItemAt(0).itemId));

        // the first row plays its video from the cache and stops
        act.mListView.setSelection(0);
        shadowOf(act.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The row view's tag is its ViewHolder, through which its player and buttons are reached.
        MyWorkSetAdapter$ViewHolder holder = (MyWorkSetAdapter$ViewHolder) act.mListView.getChildAt(0).getTag();
        // Kept so the player's state can be checked after the clicks below.
        MediaPlayer player = MyWorkSetAdapter$ViewHolder.getPlayer(holder);
        // Registers the cached path the row will play, a minute long with no preparation delay, so
        // ShadowMediaPlayer can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                new File(StorageUtils.getCacheDir(), newest + ".mp4").getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        holder.mCoverWrap.performClick();
        // Each check first advances the looper, so playback can start between checks.
        waitFor(() -> {
            shadowOf(act.getMainLooper()).idleFor(Duration.ofMillis(50));
            return player.isPlaying() && holder.mCoverWrap.getVisibility() == View.GONE;
        });
        holder.mStop.performClick();
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, holder.mCoverWrap.getVisibility());
        shadowOf(act.getMainLooper()).idle(); // clicks are taken again once the looper has run

        // download copies the video into the camera folder and the media store
        holder.mDownload.performClick();
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // The Camera folder under external storage; exactly one file, since nothing else is saved
        // there in this test.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(saved[0].toPath()));
        ShadowContentResolver.InsertStatement insert = shadowOf(act.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals(saved[0].getAbsolutePath(), insert.getContentValues().getAsString("_data"));

        // delete asks first, then removes the work from the list and the server
        holder.mDelete.performClick();
        shadowOf(act.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.close_tv_02).performClick();
        // (a scroll may still add the next page meanwhile, so only the row's absence counts)
        waitFor(() -> {
            for (int i = 0; i < act.adapter.getCount(); i++) {
                if (newest.equals(act.adapter.getItemAt(i).itemId)) {
                    return false;
                }
            }
            return true;
        });
        // A count of 50 is above the number of works, so one reply lists them all.
        String mine = post("/works/mine", ticket, "count", "50");
        assertFalse(mine.contains(newest));
        // The row now on top is still on the server, so only the chosen work was deleted.
        assertTrue(mine.contains(act.adapter.getItemAt(0).itemId));
    }

    @Test
    public void nextPageLoadsAgainAfterARefusedOne() throws Exception {
        String ticket = loginUser("+86 13800051103");
        String soundtrack = itemId(postMultipart("/works/soundtrack/publish", ticket, "title", "Sun", "file", new byte[] {1}));
        for (int i = 0; i < 11; i++) {
            // Single bytes suffice because this test never plays or saves the files.
            postMultipart("/works/publish", ticket, "soundtrackId", soundtrack, "width", "160", "height", "160",
                    "video", new byte[] {1}, "image", new byte[] {1});
        }
        MyWorkSetAct act = Robolectric.buildActivity(MyWorkSetAct.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWorkSetAct.class)).setup().get();
        waitFor(() -> act.adapter.getCount() == 10);
        // the server refuses the second page once (the ticket is not taken), then takes it again
        UserInfoPrefsHolder.INSTANCE.saveString("ticket", "expired");
        act.mListView.setSelection(9);
        shadowOf(act.getMainLooper()).idleFor(Duration.ofMillis(50));
        waitFor(() -> "验证失败".equals(ShadowToast.getTextOfLatestToast()));
        // Restoring the real ticket lets the next scroll load the page.
        UserInfoPrefsHolder.INSTANCE.saveString("ticket", ticket);
        waitFor(() -> {
            // Each round moves the selection away and back to the end, so every check scrolls to
            // the end again.
            for (int i : new int[] {0, 9}) {
                act.mListView.setSelection(i);
                shadowOf(act.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            return act.adapter.getCount() == 11;
        });
    }

    static String publishWork(String ticket, String soundtrack, File video, File image) throws Exception {
        return itemId(postMultipart("/works/publish", ticket, "soundtrackId", soundtrack, "width", "160", "height", "160",
                "ext", "mp4", "video", Files.readAllBytes(video.toPath()), "image", Files.readAllBytes(image.toPath())));
    }

    static String itemId(String json) {
        Matcher m = Pattern.compile("\"itemId\":\"(\\w+)\"").matcher(json);
        // Fails with the whole reply as the message when it holds no itemId.
        assertTrue(json, m.find());
        return m.group(1);
    }

    static void ffmpeg(String... args) throws Exception {
        // -y overwrites an existing output and -loglevel error limits ffmpeg's output to errors.
        // ffmpeg must be on the path.
        java.util.List<String> cmd = new java.util.ArrayList<>(java.util.Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(java.util.Arrays.asList(args));
        run(cmd.toArray(new String[0]));
    }
}
