/*
 * Callback whose refresh only hides MainAct's network error view and changes no other state.
 */
package com.norraria.android.activities;

import android.view.View;

import com.norraria.android.base.BaseCallback;

 final class MainActHideErrorCallback extends BaseCallback {
  final MainAct target;

  MainActHideErrorCallback(MainAct target) {
    this.target = target;
  }

  @Override public final void refresh() {
    target.mNotWorkError.setVisibility(View.GONE);
  }
}
