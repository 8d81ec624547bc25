package com.norraria.android.activities;

import com.norraria.android.callback.ActionListener;

 final class MainActLoadListener implements ActionListener {
  final MainAct target;

  MainActLoadListener(MainAct target) {
    this.target = target;
  }

  /**
   * The adapter has already redrawn the page that was added; release does nothing either.
   */
  @Override public final void prepare() {
  }

  @Override public final void release() {
  }
}
