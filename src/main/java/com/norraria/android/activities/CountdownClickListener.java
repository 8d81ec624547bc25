package com.norraria.android.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to the verification code fragment's onClick.
 */
final class CountdownClickListener extends DebouncingOnClickListener {
    final LoginAct$VerificationCodeFragment$$ViewInjector injector;
    final LoginAct$VerificationCodeFragment fragment;

    CountdownClickListener(LoginAct$VerificationCodeFragment$$ViewInjector injector, LoginAct$VerificationCodeFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
