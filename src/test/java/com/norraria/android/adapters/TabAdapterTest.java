/*
 * Drives MainPageAdapter through the Harness helpers loginUser, postMultipart and waitFor,
 * counting each loadMore result with Outcome. The tests expect prepare once for each page that is
 * appended, and release when a load ends with nothing added, whether the list has run out or the
 * server refused. Tab switches are mixed in while a load is still pending. The last step checks
 * that paging on a tab still reports exactly one outcome afterwards. Every check waits on the
 * asynchronous answer instead of sleeping for a fixed time.
 */
package com.norraria.android.adapters;

import static org.junit.Assert.assertEquals;

import com.norraria.android.Harness;
import com.norraria.android.activities.MainAct;
import com.norraria.android.callback.ActionListener;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class TabAdapterTest extends Harness {

    /** Counts the page-load outcomes TabAdapter reports. */
    static final class Outcome implements ActionListener {
        /**
         * Count of prepare calls, which the tests read as pages actually appended.
         */
        int prepared;
        /**
         * Count of release calls; a load that ends without adding anything counts here and not in
         * prepared.
         */
        int released;

        @Override
        public void prepare() {
            prepared++;
        }

        @Override
        public void release() {
            released++;
        }
    }

    @Test
    public void oneLoadAtATimeAndNonePastTheEnd() throws Exception {
        // The ticket authenticates the uploads; 25 works make a first page of 20 and a second of
        // 5, so the second page is also the last.
        String ticket = loginUser("+86 13818102005");
        for (int i = 1; i <= 25; i++) {
            postMultipart("/works/soundtrack/publish", ticket, "title", "t2 page " + i, "file", new byte[] {1});
        }
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        final MainPageAdapter adapter = new MainPageAdapter(act);
        // Fills the "my" tab with the logged-in user's works; the wait ends once the first page of
        // 20 is in.
        adapter.refreshAll("my");
        waitFor(() -> adapter.getCount() == 20);

        // a second request while the next page is in flight is ignored
        final Outcome first = new Outcome();
        Outcome second = new Outcome();
        adapter.loadMore(first);
        // This call comes before the first page has answered, so neither of its counters may ever
        // move; that is checked only after the first load has finished.
        adapter.loadMore(second);
        waitFor(() -> first.prepared == 1);
        // The first 20 plus the remaining 5 make 25.
        assertEquals(25, adapter.getCount());
        assertEquals(0, second.prepared + second.released);

        // past the last page nothing more is asked for or added, and nothing is redrawn
        final Outcome end = new Outcome();
        // All 25 are already shown, so this load must end through release alone.
        adapter.loadMore(end);
        waitFor(() -> end.released == 1);
        assertEquals(0, end.prepared);
        assertEquals(25, adapter.getCount());

        // a page answered after the tab changed is dropped, and paging goes on afterwards
        adapter.switchTab("hot");
        // "hot" shows its own first page of 20, apart from the 25 held for "my".
        assertEquals(20, adapter.getCount());
        // This load is left in flight while the tab moves on to "new".
        adapter.loadMore(new Outcome());
        adapter.switchTab("new");
        waitFor(() -> adapter.getItemsForTab("hot").size() > 20);
        adapter.switchTab("hot");
        final Outcome after = new Outcome();
        adapter.loadMore(after);
        // Either outcome will do; what matters is that exactly one is reported, so the adapter is
        // not left stuck as loading.
        waitFor(() -> after.prepared + after.released == 1);
    }

    @Test
    public void newTabReportsAPageOnceItIsIn() throws Exception {
        // One published work gives the "new" tab something to report.
        postMultipart("/works/soundtrack/publish", loginUser("+86 13818102006"), "title", "t2 new", "file", new byte[] {1});
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        final MainPageAdapter adapter = new MainPageAdapter(act);
        adapter.switchTab("new");
        final List<Integer> shown = new ArrayList<>();
        // onLoaded must fire once, after the page is in, so the count it records equals the
        // adapter's final count.
        adapter.refresh(new LoadStateListener() {
            @Override
            public void onLoaded() {
                shown.add(adapter.getCount());
            }

            @Override
            public void onFailed() {
            }
        });
        waitFor(() -> !shown.isEmpty());
        assertEquals(1, shown.size());
        assertEquals(adapter.getCount(), (int) shown.get(0));
    }

    @Test
    public void refusedPageEndsTheLoad() throws Exception {
        // no user is logged in, so the server refuses the "my" list
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        final MainPageAdapter adapter = new MainPageAdapter(act);
        // With no login the server refuses; the load must still finish through release, never
        // through prepare.
        adapter.switchTab("my");
        final Outcome outcome = new Outcome();
        adapter.loadMore(outcome);
        waitFor(() -> outcome.released == 1);
        assertEquals(0, outcome.prepared);
    }
}
