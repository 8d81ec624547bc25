package com.norraria.android.activities;

import com.norraria.android.callback.ActionListener;

 final class MainActLoadListener implements ActionListener {
  final MainAct target;

  MainActLoadListener(MainAct target) {
    this.target = target;
  }

  /**
   * Reloads MainAct's data; release does nothing.
   */
  @Override public final void prepare() {
    target.reloadData();
  }

  @Override public final void release() {
  }
}
