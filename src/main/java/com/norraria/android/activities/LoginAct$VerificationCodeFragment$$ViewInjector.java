/*
 * Binds the verification fragment's five view fields. It attaches click listeners to the countdown
 * text, the submit button and the back button, which are the three ids in the fragment's @OnClick.
 * reset nulls every bound field, so the fragment holds no views after its layout goes away.
 */
package com.norraria.android.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.norraria.android.R;

public class LoginAct$VerificationCodeFragment$$ViewInjector<T extends LoginAct$VerificationCodeFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if countdown_tv is absent; the listener is
        // set on the view just found, before view is reused for the next id.
        view = finder.findRequiredView(source, R.id.countdown_tv, "field 'mCountdown' and method 'onClick'");
        target.mCountdown = finder.castView(view, R.id.countdown_tv, "field 'mCountdown'");
        view.setOnClickListener(new CountdownClickListener(this, target));
        view = finder.findRequiredView(source, R.id.mobbile_tv, "field 'mMobbile'");
        target.mMobbile = finder.castView(view, R.id.mobbile_tv, "field 'mMobbile'");
        view = finder.findRequiredView(source, R.id.reg_step_btn, "field 'mRegStep' and method 'onClick'");
        target.mRegStep = finder.castView(view, R.id.reg_step_btn, "field 'mRegStep'");
        view.setOnClickListener(new RegStepClickListener(this, target));
        view = finder.findRequiredView(source, R.id.back_current_btn, "field 'mBack' and method 'onClick'");
        target.mBack = finder.castView(view, R.id.back_current_btn, "field 'mBack'");
        view.setOnClickListener(new BackCurrentClickListener(this, target));
        // The code field gets no listener here; the fragment sets its editor action listener in
        // onActivityCreated.
        view = finder.findRequiredView(source, R.id.verification_code_et, "field 'mVerificationCode'");
        target.mVerificationCode = finder.castView(view, R.id.verification_code_et, "field 'mVerificationCode'");
    }

    @Override public void reset(T target) {
        target.mCountdown = null;
        target.mMobbile = null;
        target.mRegStep = null;
        target.mBack = null;
        target.mVerificationCode = null;
    }
}
