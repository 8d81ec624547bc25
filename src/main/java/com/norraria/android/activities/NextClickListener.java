package com.norraria.android.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to CutSoundAct.onClick; the injector is only held.
 */
final class NextClickListener extends DebouncingOnClickListener {
    final CutSoundAct$$ViewInjector injector;
    final CutSoundAct activity;

    NextClickListener(CutSoundAct$$ViewInjector injector, CutSoundAct activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
