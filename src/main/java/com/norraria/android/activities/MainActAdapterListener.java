/*
 * On a finished page load, redraws MainAct's list, hides its network error view and stops both the
 * swipe spinner and the activity's refresh indicator; a failed load only stops the activity's
 * indicator.
 */
package com.norraria.android.activities;

import android.view.View;

import com.norraria.android.adapters.LoadStateListener;

 final class MainActAdapterListener implements LoadStateListener {
  final MainAct target;

  MainActAdapterListener(MainAct target) {
    this.target = target;
  }

  @Override public final void onLoaded() {
    target.pageAdapter.notifyDataSetChanged();
    target.mNotWorkError.setVisibility(View.GONE);
    target.mSwipeContainer.setRefreshing(false);
    target.hideRefreshIndicator();
  }

  @Override public final void onFailed() {
    target.hideRefreshIndicator();
  }
}
