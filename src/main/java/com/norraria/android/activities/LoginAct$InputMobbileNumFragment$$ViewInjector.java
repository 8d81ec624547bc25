/*
 * Binds the phone-number fragment's five view fields from its inflated layout and clears them in
 * reset. Only the login_setup button gets a click listener here; server_tv and private_tv are
 * wired by the fragment itself in onActivityCreated.
 */
package com.norraria.android.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.norraria.android.R;

public class LoginAct$InputMobbileNumFragment$$ViewInjector<T extends LoginAct$InputMobbileNumFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mobbile_et, "field 'mMobbile'");
        target.mMobbile = finder.castView(view, R.id.mobbile_et, "field 'mMobbile'");
        // The description names both the field and the onClick method, so a missing login_setup
        // view reports both bindings that depend on it.
        view = finder.findRequiredView(source, R.id.login_setup, "field 'mNextSetup' and method 'onClick'");
        target.mNextSetup = finder.castView(view, R.id.login_setup, "field 'mNextSetup'");
        // The listener is set on the same view just cast into mNextSetup, before view is reused
        // for the next id.
        view.setOnClickListener(new LoginClickListener(this, target));
        view = finder.findRequiredView(source, R.id.login_prompt_tv, "field 'mLoginPrompt'");
        target.mLoginPrompt = finder.castView(view, R.id.login_prompt_tv, "field 'mLoginPrompt'");
        view = finder.findRequiredView(source, R.id.private_tv, "field 'private_tv'");
        target.private_tv = finder.castView(view, R.id.private_tv, "field 'private_tv'");
        view = finder.findRequiredView(source, R.id.server_tv, "field 'server_tv'");
        target.server_tv = finder.castView(view, R.id.server_tv, "field 'server_tv'");
    }

    @Override public void reset(T target) {
        target.mMobbile = null;
        target.mNextSetup = null;
        target.mLoginPrompt = null;
        target.private_tv = null;
        target.server_tv = null;
    }
}
