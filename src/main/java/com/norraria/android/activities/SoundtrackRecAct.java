/*
 * Records audio on one screen. A tap on the record button starts an AudioRecorder and a
 * RecordCountDownTimer. A second tap goes through stopRecording, which cancels the timer and sets
 * the recorder's stopRequested flag. The recorder later reports through onRecorded, which posts
 * either a WAV export task or a failure task to the main thread through handler. Leaving by the
 * back key or onClose sets recordState to stateIdle before the recorder is asked to stop, so a
 * late onRecorded result is dropped. When the launching intent says microphone permission is
 * missing, a prompt replaces the recording area.
 */
package com.norraria.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.norraria.android.BaseAct;
import com.norraria.android.R;
import com.norraria.android.recorder.AudioRecorder;
import com.norraria.android.recorder.RecordCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 音频录制页面
 */
public class SoundtrackRecAct extends BaseAct implements RecordCallback {

    /**
     * Read once in onCreate from the intent extra and defaults to true when the extra is absent.
     */
    private boolean isMicroPermission;

    private RecordCountDownTimer recordTimer;

    /**
     * Only ever compared with stateIdle. It starts at 0, so results are handled until an exit path
     * sets it to stateIdle.
     */
    int recordState;
    /**
     * True while a recording runs; compareAndSet on it lets only one tap start a recording and
     * only one call stop it.
     */
    private AtomicBoolean recording = new AtomicBoolean();

    AudioRecorder audioRecorder;
    /**
     * Fixed at 1, which differs from recordState's initial 0.
     */
    private int stateIdle = 1;
    /**
     * Created in onCreate on the main thread, so tasks posted to it from onRecorded run on the
     * main thread.
     */
    private Handler handler;

    @InjectView(R.id.time_down_tv)
    TextView timeDownTv;
    @InjectView(R.id.recode_btn)
    Button recodeBtn;
    @InjectView(R.id.prompt_show_no_audio_permission_ll)
    LinearLayout prompt_show_no_audio_permission_ll;
    @InjectView(R.id.wrap_recorde_rl)
    RelativeLayout wrap_recorde_rl;


    @OnClick(R.id.recode_btn)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recode_btn:
                if (!recording.get()) {
                    // The get check alone would let two quick taps both pass; compareAndSet lets
                    // only one of them create the timer and recorder.
                    if (recording.compareAndSet(false, true)) {// true 表示没执行过此代码
                        timeDownTv.setTextColor(getResources().getColor(R.color.blue_1C98F6));
                        recordTimer = new RecordCountDownTimer(this);
                        try {
                            // If start throws IllegalStateException, the timer never starts and
                            // recording goes back to false, so the next tap tries again.
                            audioRecorder = AudioRecorder.start(this);
                            recordTimer.start();
                            recodeBtn.setText(R.string.complete);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            recording.set(false);
                        }
                    }
                } else {
                    // A tap while recording stops it; the button text stays at complete until
                    // resetUi runs on a later resume.
                    stopRecording();
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Marking idle before requesting the stop makes any onRecorded call that arrives
                // after finish do nothing.
                this.recordState = stateIdle;
                if (audioRecorder != null)
                    audioRecorder.stopRequested = true;
                finish();
                overridePendingTransition(R.anim.stop, R.anim.netflow_slide_right_out);
                // Returning true consumes the back key, so the default back handling does not also
                // run; every other key returns false.
                return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_recode);

        handler = new Handler();

        // A missing extra counts as permission granted.
        isMicroPermission = getIntent().getBooleanExtra("isMicroPermission", true);
        if (isMicroPermission) {
            resetUi();
        } else {
            prompt_show_no_audio_permission_ll.setVisibility(View.VISIBLE);
            wrap_recorde_rl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first after onCreate; a running recording keeps its
        // timer and button.
        if (!recording.get()) {
            resetUi();
        }

        super.onResume();
    }

    /**
     * Restores the button's background, color and text to their start values and cancels any
     * timer. It leaves recording and audioRecorder untouched.
     */
    private void resetUi() {
        recodeBtn.setBackgroundResource(R.drawable.red1);
        recodeBtn.setTextColor(getResources().getColor(android.R.color.white));
        recodeBtn.setText(R.string.recode);
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    final void stopRecording() {
        // Repeated calls do nothing until a new recording sets the flag again.
        if (recording.compareAndSet(true, false)) {
            recodeBtn.setBackgroundResource(R.drawable.blue2);
            recodeBtn.setTextColor(getResources().getColor(R.color.black_8DCBFA));
            if (recordTimer != null) {
                recordTimer.cancel();
            }
            // The recorder is only flagged to stop here; its result arrives later through
            // onRecorded.
            if (audioRecorder != null)
                audioRecorder.stopRequested = true;
        }
    }

    @Override
    public final void onRecorded(int sampleCount) {
        // Results are dropped once the user has left through the back key or onClose.
        if (recordState != stateIdle) {
            // A count of 0 or less means nothing was captured, so the failure task runs instead of
            // the export.
            if (sampleCount > 0) {
                handler.post(new WavExportTask(SoundtrackRecAct.this));
            } else {
                // onRecorded runs on the recorder's thread, so the toast goes to the main thread.
                handler.post(new RecordFailureTask(SoundtrackRecAct.this));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only result 10001 for request 10001 closes this screen, and it passes 10000 back to the
        // caller; any other result keeps the screen open.
        if (requestCode == 10001) {
            if (resultCode == 10001) {
                setResult(10000);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so it does not keep running after the activity is destroyed, and drops
        // the reference.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Same exit path as the back key: it marks the activity idle, asks the recorder to stop, then
     * finishes with the slide-out animation.
     */
    public void onClose(View v) {
        this.recordState = stateIdle;
        if (audioRecorder != null)
            audioRecorder.stopRequested = true;
        finish();
        overridePendingTransition(R.anim.stop, R.anim.netflow_slide_right_out);
    }
}
