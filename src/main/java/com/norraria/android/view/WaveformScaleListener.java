/*
 * Tracks the horizontal pinch span for a WaveformView by writing its lastScaleSpan field, and logs
 * each step. The span is taken as an absolute value, so finger order does not change it.
 */
package com.norraria.android.view;

import android.util.Log;
import android.view.ScaleGestureDetector;

final class WaveformScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    
    final WaveformView waveform;

    WaveformScaleListener(WaveformView waveform) {
        this.waveform = waveform;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        Log.v("Ringdroid", "ScaleBegin " + detector.getCurrentSpanX());
        waveform.lastScaleSpan = Math.abs(detector.getCurrentSpanX());
        // Returning true lets the detector go on with the gesture.
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float span = Math.abs(detector.getCurrentSpanX());
        Log.v("Ringdroid", "Scale " + (span - waveform.lastScaleSpan));
        // The baseline moves only after a change of more than 40 pixels either way: from 100, a
        // span of 145 resets it to 145, while 130 leaves it at 100.
        if (span - waveform.lastScaleSpan > 40.0f) {
            waveform.lastScaleSpan = span;
        }
        
        if (span - waveform.lastScaleSpan < -40.0f) {
            waveform.lastScaleSpan = span;
        }
        // True marks the event handled, so the detector measures the next change from this span.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        Log.v("Ringdroid", "ScaleEnd " + detector.getCurrentSpanX());
    }
}
