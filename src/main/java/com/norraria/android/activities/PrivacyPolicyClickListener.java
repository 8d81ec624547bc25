package com.norraria.android.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PrivacyPolicyClickListener extends DebouncingOnClickListener {
    final ConfigAct$$ViewInjector injector;
    final ConfigAct activity;

    PrivacyPolicyClickListener(ConfigAct$$ViewInjector viewInjector, ConfigAct configAct) {
        injector = viewInjector;
        activity = configAct;
    }

    /**
     * Forwards the click to the activity; the base class drops clicks that come in quick
     * succession.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
