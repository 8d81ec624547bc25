/*
 * Tests the main activity's three tabs against the stub server. Each shown list is compared with
 * the server's own first page, read back through the same API. Paging, refresh, offline retry,
 * playback and deletion are driven by real touch events and the main looper. Items are published
 * through the API before the activity starts, each test under its own user, so the mine tab holds
 * known rows.
 */
package com.norraria.android.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.norraria.android.Harness;
import com.norraria.android.R;
import com.norraria.android.module.model.SoundtrackItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActTest extends Harness {

    private static void publish(String ticket, String title) throws Exception {
        // The file's bytes are never read back here, so three placeholder bytes are enough.
        postMultipart("/works/soundtrack/publish", ticket, "title", title, "file", new byte[] {1, 2, 3});
    }

    /** The item ids of the server's first page of a list (hot, new or mine). */
    private static List<String> serverIds(String list, String ticket) throws Exception {
        // Collects every itemId in reply order, so the list lines up with the adapter's order. A
        // count of 20 asks for one page, the size the mine tab shows before its next page loads.
        Matcher m = Pattern.compile("\"itemId\":\"(\\w+)\"").matcher(post("/works/soundtrack/" + list, ticket, "count", "20"));
        List<String> ids = new ArrayList<>();
        while (m.find()) {
            ids.add(m.group(1));
        }
        return ids;
    }

    private static List<SoundtrackItem> shown(MainAct act) {
        List<SoundtrackItem> items = new ArrayList<>();
        // Counts come from the adapter but items are read through the list view, which assumes the
        // list has no header rows to shift positions.
        for (int i = 0; i < act.pageAdapter.getCount(); i++) {
            items.add((SoundtrackItem) act.mListView.getItemAtPosition(i));
        }
        return items;
    }

    private static List<String> shownIds(MainAct act) {
        List<String> ids = new ArrayList<>();
        for (SoundtrackItem item : shown(act)) {
            ids.add(item.itemId);
        }
        return ids;
    }

    /** Clicks a view and idles: ButterKnife's click listeners take no second click before that. */
    private static void click(MainAct act, int id) {
        act.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static MainAct start() {
        // a phone's screen is in touch mode, Robolectric's window is not
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        // Runs the work the activity posted during setup before the test looks at it.
        shadowOf(getMainLooper()).idle();
        return act;
    }

    @Test
    public void tabsShowServerListsPageAndRefresh() throws Exception {
        final String ticket = loginUser("+86 13818102001");
        // 23 items fill one page of 20 and leave 3 more, so the mine tab needs a second page.
        for (int i = 1; i <= 23; i++) {
            publish(ticket, "t2 list " + i);
        }
        final MainAct act = start();
        waitFor(() -> act.pageAdapter.getCount() > 0);
        assertEquals(View.GONE, act.mNotWorkError.getVisibility());
        // A null ticket asks for the hot list without a logged-in user, as the app's first tab
        // shows it.
        assertEquals(serverIds("hot", null), shownIds(act));
        TextView firstTitle = (TextView) row(act).findViewById(R.id.soundtrack_title_tv);
        assertEquals(shown(act).get(0).title, firstTitle.getText().toString());

        click(act, R.id.menu02_root);
        waitFor(() -> serverIds("new", null).equals(shownIds(act)));

        click(act, R.id.menu03_root);
        waitFor(() -> act.pageAdapter.getCount() == 20);
        // Newest first: the last item published tops the mine tab.
        assertEquals("t2 list 23", shown(act).get(0).title);
        assertEquals(View.VISIBLE, act.mAddSoundtrack.getVisibility());

        // dragging the list up reaches its end: the next page is appended and stays, its last row in view
        dragToEnd(act.mListView);
        waitFor(() -> act.pageAdapter.getCount() == 23);
        // A second drag at the end must not load again: the count is still 23 after a further
        // second of looper time.
        dragToEnd(act.mListView);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(23, act.pageAdapter.getCount());
        assertEquals("t2 list 1", shown(act).get(22).title);
        // Index 22 is the 23rd row, the last one.
        assertTrue(act.mListView.getLastVisiblePosition() >= 22);

        // pull-to-refresh reloads the first page, with what the server has now
        publish(ticket, "t2 list 24");
        // The listener is read from SwipeRefreshLayout's private field, so the refresh runs
        // without simulating the pull gesture.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(act.mSwipeContainer, "mListener");
        refresh.onRefresh();
        // Waiting for the new item on top also rules out reading the old first page.
        waitFor(() -> act.pageAdapter.getCount() > 0 && "t2 list 24".equals(shown(act).get(0).title));
        // A refresh replaces the list rather than appending to it: one page of 20 out of 24 items.
        assertEquals(20, act.pageAdapter.getCount());
        assertEquals(serverIds("mine", ticket), shownIds(act));
    }

    @Test
    public void offlineErrorStaysAndRetryReloads() throws Exception {
        publish(loginUser("+86 13818102002"), "t2 offline");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow now reports no active network, so the app treats itself as offline.
        shadowOf(cm).setDefaultNetworkActive(false);
        final MainAct act = start();
        // The retry while offline keeps the error view and loads nothing.
        click(act, R.id.retry_load_data_btn);
        assertEquals(View.VISIBLE, act.mNotWorkError.getVisibility());
        assertEquals(0, act.pageAdapter.getCount());

        shadowOf(cm).setDefaultNetworkActive(true);
        click(act, R.id.retry_load_data_btn);
        waitFor(() -> act.pageAdapter.getCount() > 0);
        assertEquals(View.GONE, act.mNotWorkError.getVisibility());
        assertEquals(serverIds("hot", null), shownIds(act));
    }

    @Test
    public void tapPlaysAndTapAgainStops() throws Exception {
        publish(loginUser("+86 13818102003"), "t2 play");
        // the device's decoder: a minute of audio, prepared a second after prepareAsync
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 1000));
        final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        // Collects each player's shadow as the app creates it. The list is copy-on-write because
        // the app may add to it from another thread.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        final MainAct act = start();
        waitFor(() -> act.pageAdapter.getCount() > 0);

        act.mListView.performItemClick(act.mListView.getChildAt(0), 0, 0);
        shadowOf(getMainLooper()).idle();
        // Right after the tap the row shows a progress bar in place of the play icon while the
        // player prepares.
        assertEquals(View.VISIBLE, row(act).findViewById(R.id.play_loading_pb).getVisibility());
        assertEquals(View.GONE, row(act).findViewById(R.id.play_state_iv).getVisibility());

        waitFor(() -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.PREPARING);
        // Moves the clock past the one-second preparation, then runs what the prepared callback
        // posted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertPlayIcon(act, android.R.drawable.ic_media_pause);

        act.mListView.performItemClick(act.mListView.getChildAt(0), 0, 0);
        shadowOf(getMainLooper()).idle();
        // A second tap on the playing row stops the player instead of restarting it.
        assertEquals(ShadowMediaPlayer.State.STOPPED, players.get(0).getState());
        assertPlayIcon(act, android.R.drawable.ic_media_play);
    }

    @Test
    public void flingToTheEndLoadsTheNextPage() throws Exception {
        String ticket = loginUser("+86 13818102007");
        for (int i = 1; i <= 23; i++) {
            publish(ticket, "t2 fling " + i);
        }
        final MainAct act = start();
        click(act, R.id.menu03_root);
        waitFor(() -> act.pageAdapter.getCount() == 20);
        shadowOf(getMainLooper()).idle();
        // a quick flick of the finger over half the list, which then runs on to its end
        ListView list = act.mListView;
        long t = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2;
        // The finger starts on the list's bottom pixel row.
        int y = list.getHeight() - 1;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Half the list's height in 10 ms is fast enough to make a fling when the finger lifts.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y / 2, 0));
        // Gives the fling three seconds of clock to run out.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> act.pageAdapter.getCount() == 23);
    }

    /** Drags the list up with the finger, slowly (no fling), until it stops moving. */
    private static void dragToEnd(ListView list) {
        // before starts as null, so the loop runs at least once.
        String before = null;
        String now = "";
        // Stops when a whole drag leaves both the first visible position and the top row's offset
        // unchanged, meaning the list can move no further.
        while (!now.equals(before)) {
            before = now;
            long t = SystemClock.uptimeMillis();
            int x = list.getWidth() / 2;
            int y = list.getHeight() * 3 / 4;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                // Ten steps of y/20, 50 ms apart, move the finger by half of y in half a second;
                // with y = 600 it goes from 600 to 300.
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y - i * y / 20, 0));
            }
            // the finger holds still, then lifts
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - y / 2, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1010, MotionEvent.ACTION_UP, x, y - y / 2, 0));
            shadowOf(getMainLooper()).idle();
            // Position plus pixel offset, so a scroll within one row still counts as movement.
            now = list.getFirstVisiblePosition() + ":" + list.getChildAt(0).getTop();
        }
    }

    /** The first row as the adapter draws it now. */
    private static View row(MainAct act) {
        // Passing no convertView makes the adapter build a fresh row from the item's current state
        // instead of reusing a drawn one.
        return act.pageAdapter.getView(0, null, act.mListView);
    }

    private static void assertPlayIcon(MainAct act, int icon) {
        View row = row(act);
        ImageView state = (ImageView) row.findViewById(R.id.play_state_iv);
        assertEquals(View.GONE, row.findViewById(R.id.play_loading_pb).getVisibility());
        assertEquals(View.VISIBLE, state.getVisibility());
        // Compares the resource the drawable was loaded from, since the drawables themselves
        // cannot be compared by icon.
        assertEquals(icon, shadowOf(state.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void longPressDeletesOwnSoundtrack() throws Exception {
        String ticket = loginUser("+86 13818102004");
        publish(ticket, "t2 keep");
        publish(ticket, "t2 gone");
        final MainAct act = start();
        waitFor(() -> act.pageAdapter.getCount() > 0);
        // hot tab: a long press offers nothing
        assertFalse(act.mListView.getOnItemLongClickListener().onItemLongClick(act.mListView, act.mListView.getChildAt(0), 0, 0));

        click(act, R.id.menu03_root);
        waitFor(() -> act.pageAdapter.getCount() == 2);
        shadowOf(getMainLooper()).idle();
        // The first row is the newest item, the second one published.
        String gone = shown(act).get(0).itemId;
        // On the mine tab the long press is handled and opens the confirm dialog.
        assertTrue(act.mListView.getOnItemLongClickListener().onItemLongClick(act.mListView, act.mListView.getChildAt(0), 0, 0));
        // The dialog's confirm button sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_tv_02).performClick();
        waitFor(() -> act.pageAdapter.getCount() == 1);
        assertEquals("t2 keep", shown(act).get(0).title);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(serverIds("mine", ticket).contains(gone));
    }
}
