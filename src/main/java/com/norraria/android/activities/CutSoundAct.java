/*
 * Shows a recorded sound as a waveform with a range bar, loops playback of the picked stretch and
 * cuts that stretch into a new m4a file. onCreate reads the recording from the intent extras, sets
 * the whole sound as the range and builds a LoopPlayer with the activity as its PositionListener.
 * onResume and onPause start and stop looping through the player's running flag. The next button
 * passes startPosition and endPosition to MediaProcessor.cutAudio, and onDestroy releases the
 * player and deletes the temp file.
 */
package com.norraria.android.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import butterknife.InjectView;
import butterknife.OnClick;

import com.edmodo.rangebar.RangeBar;
import com.norraria.android.BaseAct;
import com.norraria.android.R;
import com.norraria.android.media2.MediaProcessor;
import com.norraria.android.media.LoopPlayer;
import com.norraria.android.media.PositionListener;
import com.norraria.android.module.api.SoundtrackApi;
import com.norraria.android.recorder.AudioRecorder;
import com.norraria.android.uitls.ScreenUtils;
import com.norraria.android.uitls.StorageUtils;
import com.norraria.android.uitls.ToastUtils;
import com.norraria.android.view.DialogHelper;
import com.norraria.android.view.WaveformView;

import timber.log.Timber;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class CutSoundAct extends BaseAct implements PositionListener {
    @InjectView(R.id.waveform) WaveformView mWaveformView;
    @InjectView(R.id.rangebar) RangeBar     mRangeBar;
    PopupWindow         secondaryPopup;
    @Inject SoundtrackApi mSoundtrackApi;
    private PopupWindow loadingPopup;
    private int         screenWidth;
    Dialog dialog;
    @InjectView(R.id.playing_indicator) View mPlayingIndicator;
    private AudioRecorder soundFile;
    LoopPlayer player;
    Handler       handler          = new Handler();
    int           startPosition;
    int           endPosition;
    private int indicatorOffset;

    // Converts a range bar tick into a position within the sound
    int tickToPosition(int tick) {
        // Scales a tick by duration over tickCount; with duration 30000 and 100 ticks, tick 25
        // gives 7500.
        return (int) ((float) (duration * tick) / tickCount);
    }

    // Converts a position within the sound into a range bar tick
    int positionToTick(int position) {
        // Inverse of tickToPosition: position 7500 in a 30000 sound with 100 ticks gives tick 25,
        // the cast truncating toward zero.
        return (int) ((float) (tickCount * position) / duration);
    }

    @Override
    public final void onPosition(int position) {
        // Maps the position to pixels by its share of the duration: 15000 of 30000 on a 1080 px
        // screen gives 540.
        int offset = (int) (screenWidth * position / ((float) duration));
        Timber.i("设置播放位置: %s", offset);
        // Animates from the last offset to the new one in 1 ms; fillAfter keeps the indicator
        // there, and indicatorOffset is saved so the next move starts from it.
        TranslateAnimation animation = new TranslateAnimation(indicatorOffset, offset, 0, 0);
        animation.setDuration(1);
        animation.setFillAfter(true);
        mPlayingIndicator.startAnimation(animation);
        indicatorOffset = offset;
    }

    int tickCount;
    int duration;

    final void dismissPopup() {
        if (loadingPopup != null && loadingPopup.isShowing()) {
            loadingPopup.dismiss();
            // Cleared so the next click on the next button builds a fresh popup.
            loadingPopup = null;
        }
    }

    @OnClick({ R.id.back_tv, R.id.next_stup_ib })
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.next_stup_ib:
            if (loadingPopup == null) {
                loadingPopup = DialogHelper.createLoadingPopup(this);
            }
            // A cut starts only while no dialog is showing; the output path also goes to
            // UploadPromptCallback.
            if (dialog == null || !dialog.isShowing()) {
                String outputPath = StorageUtils.getMusicFile("m4a").getAbsolutePath();
                Timber.i("音频文件保存完成: %s", outputPath);
                String originPath = this.soundFile.tempFile.getAbsolutePath();
                int start = startPosition;
                int end = endPosition;
				MediaProcessor.cutAudio(this, handler, originPath, outputPath, start, end, new UploadPromptCallback(this, outputPath));
            }
            break;
        case R.id.back_tv:
            finish();
            overridePendingTransition(R.anim.stop, R.anim.netflow_slide_right_out);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_cut_sound);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            soundFile = (AudioRecorder) extras.getSerializable("recode_sound_file");
        }
        // Without a recording the screen closes at once and none of the views, player or range bar
        // is set up.
        if (soundFile == null) {
            ToastUtils.showToast(this, R.string.net_work_error);
            finish();
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            float density = metrics.density;
            this.screenWidth = ScreenUtils.getScreenWidth(this);
            mWaveformView.setSoundFile(this.soundFile);
            mWaveformView.overlay = null;
            mWaveformView.density = density;
            // 12 scaled by screen density, e.g. 24 px at density 2.0.
            int textSize = (int) (density * 12.0F);
            mWaveformView.paint.setTextSize(textSize);
            mWaveformView.invalidate();
            mWaveformView.setZoomLevel(1);
            duration = soundFile.duration;
            // The initial range covers the whole sound.
            startPosition = 0;
            endPosition = this.duration;
            player = new LoopPlayer(this, soundFile.tempFile.getAbsolutePath(), this);
            // 100 ticks, so each tick spans one hundredth of the duration.
            tickCount = 100;
            this.mRangeBar.setTickHeight(0.0F);
            this.mRangeBar.setTickCount(tickCount);
            // Handed to the range bar listener as its shared flag.
            final AtomicBoolean adjusting = new AtomicBoolean();
			mRangeBar.setOnRangeBarChangeListener(new RangeChangeListener(this, adjusting));
        }

    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
        }
        if (soundFile != null) {
            File file = soundFile.tempFile;
            // The player is released first, and the temp file is deleted only if it still exists.
            if (file != null && file.exists()) {
                Timber.e("删除临时的wav文件: %s", file);
                file.delete();
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            // Back behaves like the back_tv button; other keys return false without reaching
            // super.
            finish();
            overridePendingTransition(R.anim.stop, R.anim.netflow_slide_right_out);
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing running lets onResume's compareAndSet succeed and restart playback.
        player.running.compareAndSet(true, false);
        player.player.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            int start = startPosition;
            int end = endPosition;
            // Restarts only if running was false, so a loop already running is not seeked or
            // started twice; the loop range is set before seeking to its start.
            if (player.running.compareAndSet(false, true)) {
                player.setLoopRange(start, end);
                player.player.seekTo(start);
                player.player.start();
                player.scheduleTick();
            }
        } catch (Exception e) {
            // A playback failure is logged instead of ending the activity.
            Timber.e(e, "播放失败");
        }
    }
}
