package com.norraria.android.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to CutSoundAct.onClick; the injector is only held.
 */
final class CutSoundClickListener2 extends DebouncingOnClickListener {
    final CutSoundAct$$ViewInjector injector;
    final CutSoundAct activity;

    CutSoundClickListener2(CutSoundAct$$ViewInjector injector, CutSoundAct activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
