/*
 * A recording screen whose single button toggles microphone capture. Starting configures the
 * MediaRecorder for AMR_NB audio into a file from StorageUtils, then runs a 60-second
 * RecordCountdown and an AmplitudeTask; a second click, the countdown ending or onDestroy resets
 * the recorder and clears keepSampling so the sampling loop ends. state records whether a take is
 * running, and one recorder is reused across takes until onDestroy releases it.
 */
package com.norraria.android.fragment;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norraria.android.R;
import com.norraria.android.uitls.StorageUtils;

import java.io.IOException;

/**
 * 录制界面
 */
public class RecodeFragment extends BackHandledFragment implements View.OnClickListener {
    
    // 录制时间
    @InjectView(R.id.time_down_tv) TextView timeDownTv;
    @InjectView(R.id.recode_btn) Button recodeBtn;

    private RecordCountdown countdown;
    /**
     * Only STATE_RECORDING is ever tested, so the initial 0 behaves like STATE_STOPPED: the next
     * click starts a take.
     */
    static int STATE_RECORDING = 0b1;
    static int STATE_STOPPED = 0b10;
    int state = 0;
    MediaRecorder recorder;
    boolean keepSampling = true;

    /**
     * 中断录制
     */
    final void resetRecording() {
        // Returns without effect unless a take is running, so the countdown's onFinish and a stop
        // click cannot both reset; reset returns the recorder to idle so the next start can
        // configure it again.
        if (state == STATE_RECORDING && recorder != null) {
            state = STATE_STOPPED;
            recorder.reset();
            recodeBtn.setText("start");
        }
    }

    @Override
    public final boolean isBackHandled() {
        return true;
    }

    @OnClick(R.id.recode_btn)
    @Override
    public void onClick(View v) {
        Toast.makeText(getActivity(), "on click", Toast.LENGTH_LONG).show();
        switch (v.getId()) {
            case R.id.recode_btn:
                // A click while recording stops the take; in any other state it starts one.
                if (state == STATE_RECORDING) {
                    // 停止录制
                    Log.i("RECODE_TEST_111", "STOP");
                    // countdown is assigned whenever a start is attempted, so it is non-null once
                    // state is STATE_RECORDING.
                    countdown.cancel();
                    resetRecording();
                    keepSampling = false;
                } else {
                    Log.i("RECODE_TEST_111", "START");
                    countdown = new RecordCountdown(this);
                    // 设置录制音频
                    if (state != STATE_RECORDING) {
                        // 初始化
                        if (recorder == null)
                            recorder = new MediaRecorder();
                        /* ps. 设置的顺序不能颠倒*/
                        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                        // The file comes from StorageUtils with an .amr suffix to match the AMR_NB
                        // format.
                        recorder.setOutputFile(StorageUtils.getMusicFile(".amr").getAbsolutePath());
                        // If prepare or start throws, state and the button text keep their
                        // previous values, the recorder is reset for the next start, and neither
                        // sampling nor the countdown starts.
                        try {
                            recorder.prepare();
                            recorder.start();
                            recodeBtn.setText("recording");
                            state = STATE_RECORDING;
                            // 音量监听
                            new AmplitudeTask(this).execute("");
                            // Ticks write the seconds left into timeDownTv; at 60 seconds onFinish
                            // stops the take.
                            countdown.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            recorder.reset();
                        } catch (IOException e) {
                            e.printStackTrace();
                            recorder.reset();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_recode, container, false);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        // Leaving the screen stops a running recording as the button does, then frees the
        // recorder.
        if (state == STATE_RECORDING) {
            // Cancelled first, so no later tick or finish reaches this fragment's views.
            countdown.cancel();
            keepSampling = false;
            resetRecording();
        }
        if (recorder != null) {
            recorder.release();
        }
        super.onDestroy();
    }
}
