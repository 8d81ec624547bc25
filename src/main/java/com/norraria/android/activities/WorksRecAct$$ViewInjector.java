/*
 * Binds the recording screen's layout views to WorksRecAct fields and hooks up click handling,
 * then clears those fields again on reset. inject looks up each required view by id in the source
 * through the finder and casts it into the matching target field. For the back, flip-lens and
 * record views it also attaches a listener built from this injector and the target. reset nulls
 * exactly the eight fields that inject set, so the activity keeps no view references after
 * teardown.
 */
package com.norraria.android.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.norraria.android.R;

public class WorksRecAct$$ViewInjector<T extends WorksRecAct> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails, using the quoted description in its message, when an id is absent, so
   * all eight views must exist in the layout that was inflated.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_back_rl, "field 'mNavBack' and method 'onClick'");
    target.mNavBack = finder.castView(view, R.id.nav_back_rl, "field 'mNavBack'");
    // The same view object is both stored in the field and given the listener, so the click
    // handler and the field always refer to one widget.
    view.setOnClickListener(new NavBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.recoder_textureView, "field 'mPreview'");
    target.mPreview = finder.castView(view, R.id.recoder_textureView, "field 'mPreview'");
    view = finder.findRequiredView(source, R.id.flip_lens_btn, "field 'mFlipLens' and method 'onClick'");
    target.mFlipLens = finder.castView(view, R.id.flip_lens_btn, "field 'mFlipLens'");
    view.setOnClickListener(new FlipLensClickListener(this, target));
    view = finder.findRequiredView(source, R.id.start_recording_btn, "field 'mStartRecording' and method 'onClick'");
    target.mStartRecording = finder.castView(view, R.id.start_recording_btn, "field 'mStartRecording'");
    view.setOnClickListener(new StartRecordingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.countdown_tv, "field 'mCountdown'");
    target.mCountdown = finder.castView(view, R.id.countdown_tv, "field 'mCountdown'");
    view = finder.findRequiredView(source, R.id.count_down_rl, "field 'mCountDownWrap'");
    target.mCountDownWrap = finder.castView(view, R.id.count_down_rl, "field 'mCountDownWrap'");
    view = finder.findRequiredView(source, R.id.top_title_rl, "field 'mWrapTopTitle'");
    target.mWrapTopTitle = finder.castView(view, R.id.top_title_rl, "field 'mWrapTopTitle'");
    view = finder.findRequiredView(source, R.id.prompt_show_no_camera_permission_ll, "field 'mPromptShowNoCameraPermission'");
    target.mPromptShowNoCameraPermission = finder.castView(view, R.id.prompt_show_no_camera_permission_ll, "field 'mPromptShowNoCameraPermission'");
  }

  @Override public void reset(T target) {
    target.mNavBack = null;
    target.mPreview = null;
    target.mFlipLens = null;
    target.mStartRecording = null;
    target.mCountdown = null;
    target.mCountDownWrap = null;
    target.mWrapTopTitle = null;
    target.mPromptShowNoCameraPermission = null;
  }
}
