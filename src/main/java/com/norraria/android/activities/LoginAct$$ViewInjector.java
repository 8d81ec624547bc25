/*
 * Binds LoginAct's three layout fields to views found in source by id, and reset drops those
 * references again. findRequiredView fails with the quoted field name when an id is missing, and
 * castView casts the view to the field's declared type.
 */
package com.norraria.android.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.norraria.android.R;

public class LoginAct$$ViewInjector<T extends com.norraria.android.activities.LoginAct> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.keyboardRelativeLayout, "field 'mKeyboardListenRelativeLayout'");
        target.mKeyboardListenRelativeLayout = finder.castView(view, R.id.keyboardRelativeLayout, "field 'mKeyboardListenRelativeLayout'");
        view = finder.findRequiredView(source, R.id.login_logo, "field 'mLoginLogo'");
        target.mLoginLogo = finder.castView(view, R.id.login_logo, "field 'mLoginLogo'");
        view = finder.findRequiredView(source, R.id.wrap_login_ll, "field 'mWrapLoginLl'");
        target.mWrapLoginLl = finder.castView(view, R.id.wrap_login_ll, "field 'mWrapLoginLl'");
    }

    @Override public void reset(T target) {
        // Clearing the fields leaves the activity holding no references to the old views.
        target.mKeyboardListenRelativeLayout = null;
        target.mLoginLogo = null;
        target.mWrapLoginLl = null;
    }
}
