/*
 * Clicks each legal link on LoginAct and ConfigAct and checks that the Intent sent to StatementAct
 * carries the page path under "PRIVACY_AGREEMENT". It then starts StatementAct with that same
 * Intent and checks the title shown and the URL its WebView loaded. Both screens link to /tos and
 * /privacy, so both must map those pages to the same title and URL.
 */
package com.norraria.android.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.norraria.android.Harness;
import com.norraria.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StatementActTest extends Harness {

    @Test
    public void loginAndSettingsLinksOpenTheirStatements() {
        Activity login = Robolectric.buildActivity(LoginAct.class).setup().get();
        // Lets LoginAct's posted startup work run before any link is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpens(login, R.id.server_tv, "/tos", "服务条款", "http://www.docs.example/doc/tos");
        assertOpens(login, R.id.private_tv, "/privacy", "隐私政策", "http://www.docs.example/doc/privacy");

        Activity settings = Robolectric.buildActivity(ConfigAct.class).setup().get();
        assertOpens(settings, R.id.normal_question_rl, "/faq", "常见问题", "http://www.docs.example/doc/faqAndroid");
        assertOpens(settings, R.id.server_protocol_rl, "/tos", "服务条款", "http://www.docs.example/doc/tos");
        assertOpens(settings, R.id.privacy_policy_rl, "/privacy", "隐私政策", "http://www.docs.example/doc/privacy");
    }

    /** Clicks the link, then starts StatementAct with the Intent it sent. */
    private static void assertOpens(Activity from, int link, String page, String title, String url) {
        // Drops earlier starts so the Intent read below is the one this click sent.
        shadowOf(from).clearNextStartedActivities();
        from.findViewById(link).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(StatementAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(page, intent.getStringExtra("PRIVACY_AGREEMENT"));

        StatementAct statement = Robolectric.buildActivity(StatementAct.class, intent).setup().get();
        assertEquals(title, ((TextView) statement.findViewById(R.id.statement_title)).getText().toString());
        // The WebView shadow records the last URL passed to it.
        assertEquals(url, shadowOf((WebView) statement.findViewById(R.id.statement_web)).getLastLoadedUrl());
    }
}
