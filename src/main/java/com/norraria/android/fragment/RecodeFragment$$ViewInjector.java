/*
 * Binds the fragment's views after inflation: it looks up the countdown text and the record button
 * by id, failing if either is missing, stores them in the fragment and routes button clicks
 * through a ViewClickListener. reset sets both fields back to null.
 */
package com.norraria.android.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.norraria.android.R;

public class RecodeFragment$$ViewInjector<T extends RecodeFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_down_tv, "field 'timeDownTv'");
    target.timeDownTv = finder.castView(view, R.id.time_down_tv, "field 'timeDownTv'");
    view = finder.findRequiredView(source, R.id.recode_btn, "field 'recodeBtn' and method 'onClick'");
    target.recodeBtn = finder.castView(view, R.id.recode_btn, "field 'recodeBtn'");
    view.setOnClickListener(
      new ViewClickListener(this, target)
    );
  }

  @Override public void reset(T target) {
    target.timeDownTv = null;
    target.recodeBtn = null;
  }
}
