package com.norraria.android.activities;

import com.norraria.android.callback.ActionListener;

 final class MyWorkSetActRefreshListener implements ActionListener {
  final MyWorkSetAct target;

  MyWorkSetActRefreshListener(MyWorkSetAct target) {
    this.target = target;
  }

  /**
   * Hides the footer and sets loadingFlag before the list redraws; release does both too.
   */
  @Override public final void prepare() {
    target.hideFooter();
    target.loadingFlag.set(true);
    target.adapter.notifyDataSetChanged();
  }

  @Override public final void release() {
    target.hideFooter();
    target.loadingFlag.set(true);
  }
}
