package com.norraria.android.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 /**
  * Forwards clicks to ConfigAct.onClick; the base class drops rapid repeat clicks.
  */
 final class NormalQuestionClickListener extends DebouncingOnClickListener {
  final ConfigAct$$ViewInjector injector;
  final ConfigAct target;

  NormalQuestionClickListener(ConfigAct$$ViewInjector injector, ConfigAct target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public final void doClick(View view) {
    target.onClick(view);
  }
}
