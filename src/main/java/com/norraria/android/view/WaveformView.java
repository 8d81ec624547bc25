/*
 * setSoundFile and setZoomLevel both clear overlay, and onDraw rebuilds it lazily from the
 * recorder's amplitudes and frameCount. onDraw then draws one vertical line per pixel column, up
 * to the view width, followed by the second ticks. Because drawing always starts at column 0, a
 * zoom above 1 shows only the first width columns of overlay. Both gesture detectors get every
 * touch, and their listeners receive this view to change zoom and lastScaleSpan.
 */
package com.norraria.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.norraria.android.recorder.AudioRecorder;

/**
 * 录音的波形图: 每列像素画出对应小帧的音量, 每秒标一个刻度
 */
public class WaveformView extends View {

    /**
     * Nothing here sets this from the display, so tick length and text offset scale by whatever
     * value is assigned, 1 by default.
     */
    public float density = 1.0f;

    /**
     * 刻度文字的画笔
     */
    public Paint paint;

    /**
     * 当前缩放下每列像素的波形半高, null时在onDraw里重新计算
     */
    public int[] overlay;

    /**
     * 双指缩放的基准距离, 由WaveformScaleListener维护
     */
    public float lastScaleSpan;

    private final Paint wavePaint;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private AudioRecorder soundFile;
    private int zoomLevel = 1;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xffaaaaaa);
        wavePaint = new Paint();
        wavePaint.setColor(0xfffc5252);
        gestureDetector = new GestureDetector(context, new FlingIgnoringListener(this));
        scaleDetector = new ScaleGestureDetector(context, new WaveformScaleListener(this));
    }

    public void setSoundFile(AudioRecorder soundFile) {
        this.soundFile = soundFile;
        // No invalidate here, so a new recording appears at the next redraw.
        overlay = null;
    }

    /**
     * 1时整段录音正好铺满宽度, 2时两倍宽
     */
    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
        overlay = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Answering true keeps this view receiving the rest of every gesture, even one that
        // neither detector uses.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This also guards the divisions by frameCount further down.
        if (soundFile == null || soundFile.frameCount == 0) {
            return;
        }
        int width = getWidth();
        int center = getHeight() / 2;
        if (overlay == null) {
            // 音量按整段的最大值缩放到半高, 例如最大181、半高100时音量90画成49
            int max = 1;
            // Because max starts at 1, an all-silent recording divides by 1, not by 0.
            for (int amplitude : soundFile.amplitudes) {
                max = Math.max(max, amplitude);
            }
            // The array is sized for the width at the time it is built and is reused until the
            // recording or the zoom changes.
            overlay = new int[width * zoomLevel];
            for (int x = 0; x < overlay.length; x++) {
                // Long arithmetic avoids overflow, and x < length keeps the frame below
                // frameCount. Example: 430 frames and 1080 columns give column 540 → frame 215.
                int frame = (int) ((long) x * soundFile.frameCount / overlay.length);
                // center - 1 keeps the loudest line inside the view: it runs from 1 to center +
                // center, which is at most the height.
                overlay[x] = soundFile.amplitudes[frame] * (center - 1) / max;
            }
        }
        for (int x = 0; x < width && x < overlay.length; x++) {
            canvas.drawLine(x, center - overlay[x], x, center + overlay[x] + 1, wavePaint);
        }
        // 每个小帧1024个采样, 例如44100Hz下一秒约43帧
        float pixelsPerSecond = (float) overlay.length * soundFile.sampleRate
                / AudioRecorder.getFrameSize() / soundFile.frameCount;
        // Example: 1080 columns, 44100 Hz, frame size 1024 and 430 frames give about 108.2 px per
        // second, so ticks fall near 108, 216 and so on. Counting starts at 1, so there is no tick
        // at 0, and at zoom 2 the ticks are twice as far apart.
        for (int second = 1; second * pixelsPerSecond < width; second++) {
            float x = second * pixelsPerSecond;
            String text = String.valueOf(second);
            canvas.drawLine(x, 0, x, 6 * density, paint);
            // The label is centred on its tick, with its baseline 2 density units above the
            // bottom.
            canvas.drawText(text, x - paint.measureText(text) / 2, getHeight() - 2 * density, paint);
        }
    }
}
