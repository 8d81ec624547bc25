package com.norraria.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.norraria.android.Harness;
import com.norraria.android.R;
import com.norraria.android.activities.LoginAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.time.Duration;

public class RecodeFragmentTest extends Harness {

    @Test
    public void tapRecordsAmrForSixtySecondsTapAgainStops() {
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        RecodeFragment fragment = new RecodeFragment();
        act.getFragmentManager().beginTransaction().replace(R.id.content_fl, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
        TextView time = (TextView) act.findViewById(R.id.time_down_tv);
        Button button = (Button) act.findViewById(R.id.recode_btn);

        button.performClick();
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
        assertEquals("59", time.getText().toString());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaRecorder.STATE_INITIAL, recorder.getState());
        assertEquals("start", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("59", time.getText().toString());
    }
}
