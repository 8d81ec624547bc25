/*
 * Forwards a click on the record button to SoundtrackRecAct.onClick, with
 * DebouncingOnClickListener dropping rapid repeat clicks before they reach it.
 */
package com.norraria.android.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 final class SoundtrackRecClickListener extends DebouncingOnClickListener {
  final SoundtrackRecAct$$ViewInjector injector;
  final SoundtrackRecAct target;

  SoundtrackRecClickListener(SoundtrackRecAct$$ViewInjector injector, SoundtrackRecAct target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public final void doClick(View view) {
    target.onClick(view);
  }
}
