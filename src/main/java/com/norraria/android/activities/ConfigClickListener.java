package com.norraria.android.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to ConfigAct.onClick; the injector is only held, never used here.
 */
final class ConfigClickListener extends DebouncingOnClickListener {
    final ConfigAct$$ViewInjector injector;
    final ConfigAct activity;

    ConfigClickListener(ConfigAct$$ViewInjector injector, ConfigAct activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
