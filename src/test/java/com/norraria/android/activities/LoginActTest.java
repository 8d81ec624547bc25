/*
 * Walks the login activity through its SMS-code flow against the stub server. It covers the guid
 * fetch and image-URL probe at start, the empty-number check, requesting a code from the keyboard
 * action, and the resend countdown. It then tries a wrong code and a right one, and checks that a
 * stored ticket skips straight to the main screen. The second test rebuilds the activity between
 * requesting a code and entering it.
 */
package com.norraria.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.norraria.android.Harness;
import com.norraria.android.R;
import com.norraria.android.uitls.UserInfoPrefsHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginActTest extends Harness {

    @Test
    public void loginBySmsCode() {
        final LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        // the start fetches the guid and probes the config's image URLs
        waitFor(() -> !UserInfoPrefsHolder.INSTANCE.getString("guid").isEmpty()
                && UserInfoPrefsHolder.INSTANCE.getStringOrDefault("url_fail", null) != null);
        // The wait above tests url_fail against null rather than empty, because a finished probe
        // can leave it empty, as asserted next.
        assertEquals("origin scaled", UserInfoPrefsHolder.INSTANCE.getString("url_ok"));
        assertEquals("", UserInfoPrefsHolder.INSTANCE.getString("url_fail"));

        // an empty number: a toast, and no request (the server would answer a format error)
        act.findViewById(R.id.login_setup).performClick();
        sleepAndIdle();
        assertEquals(act.getString(R.string.mobile_num_not_null), ShadowToast.getTextOfLatestToast());
        // The code field does not exist yet, so the screen stayed on the number step.
        assertNull(act.findViewById(R.id.verification_code_et));

        // the number field's own keyboard action asks for the code
        EditText number = (EditText) act.findViewById(R.id.mobbile_et);
        number.setText("13801010101");
        // Masking keeps only the action id from the IME options, so the call fires the action the
        // field is configured with, as the keyboard's action key would.
        number.onEditorAction(number.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        waitFor(() -> act.findViewById(R.id.verification_code_et) != null);
        // A number entered without a prefix comes back as +86 plus a space, both in the code
        // request and on the code step's label.
        String code = smsCode("+86 13801010101");
        assertEquals("+86 13801010101", ((TextView) act.findViewById(R.id.mobbile_tv)).getText().toString());

        // the resend label counts down once a second
        final TextView countdown = (TextView) act.findViewById(R.id.countdown_tv);
        // The label starts at 59 and shows 58 about a second later. It is not clickable while it
        // counts.
        waitFor(() -> countdown.getText().toString().equals(act.getString(R.string.countdown, 59)));
        assertFalse(countdown.isClickable());
        waitFor(() -> countdown.getText().toString().equals(act.getString(R.string.countdown, 58)));

        EditText codeField = (EditText) act.findViewById(R.id.verification_code_et);
        // A wrong code that keeps four digits: one more than the real code, with 9999 wrapping to
        // 0000. For example, 0420 becomes 0421.
        codeField.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        act.findViewById(R.id.reg_step_btn).performClick();
        waitFor(() -> act.getString(R.string.verification_code_error).equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code starts no activity.
        assertNull(shadowOf(act).getNextStartedActivity());

        codeField.setText(code);
        act.findViewById(R.id.reg_step_btn).performClick();
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(MainAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
        // This stored ticket is what the second start below relies on.
        assertFalse(UserInfoPrefsHolder.INSTANCE.getString("ticket").isEmpty());
        assertEquals("+86 13801010101", UserInfoPrefsHolder.INSTANCE.getString("mMobile"));

        // with the stored ticket, the next start opens MainAct at once
        LoginAct again = Robolectric.buildActivity(LoginAct.class).setup().get();
        Intent main = shadowOf(again).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), main.getComponent().getClassName());
        // The number field is not there, so the login layout was never shown.
        assertNull(again.findViewById(R.id.mobbile_et));
        assertTrue(again.isFinishing());
    }

    @Test
    public void codeStepWorksAfterTheActivityIsRebuilt() {
        // The controller is kept because recreate is called on it later.
        ActivityController<LoginAct> controller = Robolectric.buildActivity(LoginAct.class).setup();
        ((EditText) controller.get().findViewById(R.id.mobbile_et)).setText("13801010102");
        controller.get().findViewById(R.id.login_setup).performClick();
        waitFor(() -> controller.get().findViewById(R.id.verification_code_et) != null);
        String code = smsCode("+86 13801010102");

        // a rotation rebuilds the fragments from their saved state; the start shows the number
        // step again, and going back shows the rebuilt code step, which logs in on the new activity
        final LoginAct act = controller.recreate().get();
        // The pop runs immediately rather than being posted, so the rebuilt code step's views can
        // be looked up right after.
        act.getFragmentManager().popBackStackImmediate();
        EditText codeField = (EditText) act.findViewById(R.id.verification_code_et);
        codeField.setText(code);
        act.findViewById(R.id.reg_step_btn).performClick();
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(MainAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    /** Gives a request that should not have been sent the time to come back. */
    private static void sleepAndIdle() {
        // Runs the main-looper work already queued, waits for a reply from the network thread,
        // then runs what that reply posted, so any unwanted request shows its effect before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
