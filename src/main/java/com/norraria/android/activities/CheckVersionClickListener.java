package com.norraria.android.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to ConfigAct.onClick; the injector is only held, never used here.
 */
final class CheckVersionClickListener extends DebouncingOnClickListener {
    final ConfigAct$$ViewInjector injector;
    final ConfigAct activity;

    CheckVersionClickListener(ConfigAct$$ViewInjector injector, ConfigAct activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
