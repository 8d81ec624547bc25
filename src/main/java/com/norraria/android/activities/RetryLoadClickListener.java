package com.norraria.android.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 /**
  * Forwards clicks to MainAct.onClick; the base class drops rapid repeat clicks.
  */
 final class RetryLoadClickListener extends DebouncingOnClickListener {
  final MainAct$$ViewInjector injector;
  final MainAct target;

  RetryLoadClickListener(MainAct$$ViewInjector injector, MainAct target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public final void doClick(View view) {
    target.onClick(view);
  }
}
