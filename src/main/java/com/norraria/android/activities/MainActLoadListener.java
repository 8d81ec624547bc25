package com.norraria.android.activities;

import com.norraria.android.callback.ActionListener;

 final class MainActLoadListener implements ActionListener {
  final MainAct target;

  MainActLoadListener(MainAct target) {
    this.target = target;
  }

  /**
   * Shows the page that was added; release does nothing.
   */
  @Override public final void prepare() {
    target.pageAdapter.notifyDataSetChanged();
  }

  @Override public final void release() {
  }
}
