/*
 * Click listener installed by the view injector; its ButterKnife debouncing base filters repeated
 * clicks and passes the rest to the fragment's onClick.
 */
package com.norraria.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ViewClickListener extends DebouncingOnClickListener {
  final RecodeFragment$$ViewInjector injector;
  final RecodeFragment fragment;

  ViewClickListener(RecodeFragment$$ViewInjector injector, RecodeFragment fragment) {
    super();
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
