/*
 * Gesture listener whose onFling returns true without acting, so every fling counts as handled;
 * other gestures keep SimpleOnGestureListener defaults.
 */
package com.norraria.android.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class FlingIgnoringListener extends GestureDetector.SimpleOnGestureListener {
    
    final WaveformView waveform;
    
    FlingIgnoringListener(WaveformView waveform) {
        this.waveform = waveform;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
        // 忽略手势
        return true;
    }
}
