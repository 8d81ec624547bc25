/*
 * Drives RecodeFragment inside LoginAct's content_fl container and moves Robolectric's paused main
 * looper by hand, so the countdown can be stepped second by second. One test checks that a tap
 * starts an AMR recording from the microphone with a 60-second countdown, and that a second tap
 * stops it. The others check that a countdown reaching its end stops the recorder, that a failing
 * prepare starts nothing, and that destroying the activity releases the recorder. Where sampling
 * could have run, the AsyncTask serial executor is then probed to show it still takes new tasks.
 */
package com.norraria.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.norraria.android.Harness;
import com.norraria.android.R;
import com.norraria.android.activities.LoginAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class RecodeFragmentTest extends Harness {

    @Test
    public void tapRecordsAmrForSixtySecondsTapAgainStops() {
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        RecodeFragment fragment = new RecodeFragment();
        // Committing only queues the transaction; idle runs it, so the fragment's views exist
        // before findViewById.
        act.getFragmentManager().beginTransaction().replace(R.id.content_fl, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
        TextView time = (TextView) act.findViewById(R.id.time_down_tv);
        Button button = (Button) act.findViewById(R.id.recode_btn);

        button.performClick();
        // Runs whatever the click queued on the main looper before the recorder is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowMediaRecorder recorder = shadowOf(fragment.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        assertEquals(MediaRecorder.OutputFormat.AMR_NB, recorder.getOutputFormat());
        assertEquals(MediaRecorder.AudioEncoder.AMR_NB, recorder.getAudioEncoder());
        assertTrue(recorder.getOutputPath(), recorder.getOutputPath().endsWith(".amr"));
        assertEquals("recording", button.getText().toString());
        assertEquals("60", time.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The countdown starts at 60, and one second of looper time takes one off.
        assertEquals("59", time.getText().toString());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping puts the shadow recorder back into its initial state, not released.
        assertEquals(ShadowMediaRecorder.STATE_INITIAL, recorder.getState());
        assertEquals("start", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five more seconds leave the label at 59, so the countdown ended along with the
        // recording.
        assertEquals("59", time.getText().toString());
    }

    /** A recording that runs the full 60 s ends its sampling too, so later AsyncTasks run. */
    @Test
    public void countdownEndStopsSampling() throws Exception {
        RecodeFragment fragment = open(Robolectric.buildActivity(LoginAct.class).setup().get());
        fragment.recodeBtn.performClick();
        // Sixty seconds of looper time carry the countdown from 60 to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(ShadowMediaRecorder.STATE_INITIAL, shadowOf(fragment.recorder).getState());
        assertTrue(asyncTasksRun());
    }

    /** The microphone is busy (prepare throws): no countdown, no sampling. */
    @Test
    public void failedPrepareStartsNoCountdown() throws Exception {
        RecodeFragment fragment = open(Robolectric.buildActivity(LoginAct.class).setup().get());
        // Swapped in after the fragment is open and before the click; its prepare always throws
        // IOException.
        fragment.recorder = new MediaRecorder() {
            @Override
            public void prepare() throws IOException {
                throw new IOException("busy");
            }
        };
        // The label before the click; two seconds later it must be unchanged, so no countdown
        // started.
        String time = fragment.timeDownTv.getText().toString();
        fragment.recodeBtn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(time, fragment.timeDownTv.getText().toString());
        assertTrue(asyncTasksRun());
    }

    /** Leaving the screen while recording releases the recorder. */
    @Test
    public void leavingReleasesTheRecorder() {
        ActivityController<LoginAct> controller = Robolectric.buildActivity(LoginAct.class).setup();
        RecodeFragment fragment = open(controller.get());
        fragment.recodeBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the activity through pause, stop and destroy, and the fragment with it; the
        // recorder must end up released, not just stopped.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(fragment.recorder).getState());
    }

    /**
     * Shared setup: commits the fragment into content_fl and idles the looper, so its views and
     * fields such as recodeBtn and timeDownTv are ready.
     */
    static RecodeFragment open(LoginAct act) {
        RecodeFragment fragment = new RecodeFragment();
        act.getFragmentManager().beginTransaction().replace(R.id.content_fl, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Whether a task queued on the AsyncTasks' serial executor runs within 5 s. */
    static boolean asyncTasksRun() throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs one task at a time in order, so this countdown runs only after
        // every task queued before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(ran::countDown);
        return ran.await(5, TimeUnit.SECONDS);
    }
}
