/*
 * Walks the intro activity through its three guide pages, checking the dot indicator on each, then
 * drags past the last page and expects exactly one LoginAct start, a finishing activity and the
 * IS_FIRST_ENTER flag saved as true. The second launch depends on that saved flag: it inflates no
 * pager and goes straight to LoginAct.
 */
package com.norraria.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.norraria.android.Harness;
import com.norraria.android.R;
import com.norraria.android.uitls.UserInfoPrefsHolder;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NaviIntroActivityTest extends Harness {

    @Test
    public void guidePagesThenLoginOnceAndForAll() {
        NaviIntroActivity intro = Robolectric.buildActivity(NaviIntroActivity.class).setup().get();
        ViewPager pager = (ViewPager) intro.findViewById(R.id.viewpager);
        LinearLayout dots = (LinearLayout) intro.findViewById(R.id.ll);
        assertEquals(3, pager.getAdapter().getCount());
        assertCurrentDot(dots, 0);
        pager.setCurrentItem(1, false);
        assertCurrentDot(dots, 1);
        pager.setCurrentItem(2, false);
        assertCurrentDot(dots, 2);
        // Paging alone, even onto the last page, must not start login yet.
        assertNull(shadowOf(intro).getNextStartedActivity());

        // the user drags on past the last page
        long down = SystemClock.uptimeMillis();
        // The drag starts at x 250, moves 30 px left five times, 20 ms apart, to reach x 100, and
        // lifts there: a 150 px pull toward a page that does not exist.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 250, 200, 0));
        for (int i = 1; i <= 5; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, 250 - i * 30, 200, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, 100, 200, 0));
        // Runs whatever the pager posted to the main looper, so the login start is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();

        int logins = 0;
        // Drains every started Intent, so a second start of LoginAct would make the count 2 and
        // fail.
        for (Intent login; (login = shadowOf(intro).getNextStartedActivity()) != null; logins++) {
            assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        }
        assertEquals(1, logins);
        assertTrue(intro.isFinishing());
        assertTrue(UserInfoPrefsHolder.INSTANCE.getBoolean("IS_FIRST_ENTER"));

        // the next start goes straight to login
        NaviIntroActivity again = Robolectric.buildActivity(NaviIntroActivity.class).setup().get();
        // A missing pager view means the guide layout was never set on this launch.
        assertNull(again.findViewById(R.id.viewpager));
        assertEquals(LoginAct.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** The current page's dot is the one disabled. */
    private static void assertCurrentDot(LinearLayout dots, int page) {
        for (int i = 0; i < 3; i++) {
            assertEquals("dot " + i, i != page, dots.getChildAt(i).isEnabled());
        }
    }
}
