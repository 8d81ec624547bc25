package com.norraria.android.view;

import android.util.Log;
import android.view.ScaleGestureDetector;

/**
 * Records the horizontal pinch span in waveform.lastScaleSpan and does not change the waveform
 * itself.
 */
final class WaveformScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    
    final WaveformView waveform;

    WaveformScaleListener(WaveformView waveform) {
        this.waveform = waveform;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector d) {
        Log.v("Ringdroid", "ScaleBegin " + d.getCurrentSpanX());
        // The absolute span is the starting baseline for later comparisons.
        waveform.lastScaleSpan = Math.abs(d.getCurrentSpanX());
        // Returning true lets the detector keep sending events for this gesture.
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector d) {
        float x = Math.abs(d.getCurrentSpanX());
        Log.v("Ringdroid", "Scale " + (x - waveform.lastScaleSpan));
        // The baseline moves only after the span changes by more than 40 px either way. For
        // example, 100 to 150 resets it to 150, but 150 to 180 leaves it at 150.
        if (x - waveform.lastScaleSpan > 40.0f) {
            waveform.lastScaleSpan = x;
        }
        
        if (x - waveform.lastScaleSpan < -40.0f) {
            waveform.lastScaleSpan = x;
        }
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector d) {
        Log.v("Ringdroid", "ScaleEnd " + d.getCurrentSpanX());
    }
}
