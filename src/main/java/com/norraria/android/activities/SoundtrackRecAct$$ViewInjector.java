/*
 * Binds SoundtrackRecAct's four view fields by id and routes record button clicks to the
 * activity's onClick through a SoundtrackRecClickListener. Every lookup is required, so the source
 * must contain all four ids or inject fails before the later fields are set. Reset clears the same
 * four fields.
 */
package com.norraria.android.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.norraria.android.R;

public class SoundtrackRecAct$$ViewInjector<T extends com.norraria.android.activities.SoundtrackRecAct> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.time_down_tv, "field 'timeDownTv'");
        target.timeDownTv = finder.castView(view, R.id.time_down_tv, "field 'timeDownTv'");
        // This view serves both as the recodeBtn field and as the click source, so the listener is
        // attached before view is reused for the next lookup.
        view = finder.findRequiredView(source, R.id.recode_btn, "field 'recodeBtn' and method 'onClick'");
        target.recodeBtn = finder.castView(view, R.id.recode_btn, "field 'recodeBtn'");
        view.setOnClickListener(new SoundtrackRecClickListener(this, target));
        view = finder.findRequiredView(source, R.id.prompt_show_no_audio_permission_ll, "field 'prompt_show_no_audio_permission_ll'");
        target.prompt_show_no_audio_permission_ll = finder.castView(view, R.id.prompt_show_no_audio_permission_ll, "field 'prompt_show_no_audio_permission_ll'");
        view = finder.findRequiredView(source, R.id.wrap_recorde_rl, "field 'wrap_recorde_rl'");
        target.wrap_recorde_rl = finder.castView(view, R.id.wrap_recorde_rl, "field 'wrap_recorde_rl'");
    }

    @Override public void reset(T target) {
        target.timeDownTv = null;
        target.recodeBtn = null;
        target.prompt_show_no_audio_permission_ll = null;
        target.wrap_recorde_rl = null;
    }
}
