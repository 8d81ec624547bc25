package com.norraria.android.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the click to the activity's onClick; the base class drops clicks that come in quick
 * succession.
 */
final class StartRecordingClickListener extends DebouncingOnClickListener {
    final WorksRecAct$$ViewInjector injector;
    final WorksRecAct activity;

    StartRecordingClickListener(WorksRecAct$$ViewInjector viewInjector, WorksRecAct worksRecAct) {
        this.injector = viewInjector;
        this.activity = worksRecAct;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
