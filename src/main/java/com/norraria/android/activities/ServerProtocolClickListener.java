package com.norraria.android.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the click to the activity; the base class drops clicks that come in quick succession.
 */
final class ServerProtocolClickListener extends DebouncingOnClickListener {

    final ConfigAct$$ViewInjector injector;
    final ConfigAct activity;

    ServerProtocolClickListener(ConfigAct$$ViewInjector viewInjector, ConfigAct configAct) {
        injector = viewInjector;
        activity = configAct;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
