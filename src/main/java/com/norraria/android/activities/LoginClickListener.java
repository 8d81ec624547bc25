/*
 * A click listener bound by the view injector that forwards each debounced click to
 * LoginAct$InputMobbileNumFragment.onClick. Repeat taps inside the debounce window are dropped
 * before they reach the fragment.
 */
package com.norraria.android.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LoginClickListener extends DebouncingOnClickListener {
    final LoginAct$InputMobbileNumFragment$$ViewInjector injector;
    final LoginAct$InputMobbileNumFragment fragment;

    LoginClickListener(LoginAct$InputMobbileNumFragment$$ViewInjector injector, LoginAct$InputMobbileNumFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
