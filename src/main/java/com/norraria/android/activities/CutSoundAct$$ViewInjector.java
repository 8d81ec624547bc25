/*
 * Binds CutSoundAct's views from a layout source by id and hooks the back and next buttons to
 * click listeners built with this injector and the target.
 */
package com.norraria.android.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.norraria.android.R;

/**
 * A class for View Injection 
 */
public class CutSoundAct$$ViewInjector<T extends CutSoundAct> implements Injector<T> {
    @Override public void inject(Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is absent from the
        // source.
        view = (View) finder.findRequiredView(source, R.id.waveform, "field 'mWaveformView'");
        target.mWaveformView = finder.castView(view, R.id.waveform, "field 'mWaveformView'");
        view = (View) finder.findRequiredView(source, R.id.rangebar, "field 'mRangeBar'");
        target.mRangeBar = finder.castView(view, R.id.rangebar, "field 'mRangeBar'");
        view = (View) finder.findRequiredView(source, R.id.playing_indicator, "field 'mPlayingIndicator'");
        // The indicator is kept as a plain View, so no cast is needed.
        target.mPlayingIndicator = view;
        view = (View) finder.findRequiredView(source, R.id.back_tv, "method 'onClick'");
        BackClickListener backClickListener = new BackClickListener(this, target);
        view.setOnClickListener(backClickListener);
        view = (View) finder.findRequiredView(source, R.id.next_stup_ib, "method 'onClick'");
        NextClickListener nextClickListener = new NextClickListener(this, target);
        view.setOnClickListener(nextClickListener);
    }

    /**
     * Only the three view fields are cleared; the click listeners stay set on their views.
     */
    @Override public void reset(T target) {
        target.mWaveformView = null;
        target.mRangeBar = null;
        target.mPlayingIndicator = null;
    }
}
