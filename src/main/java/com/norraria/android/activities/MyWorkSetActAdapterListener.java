/*
 * Ends MyWorkSetAct's refresh indicator when the adapter finishes a load. A failed load first
 * shows the refresh-failure toast and then ends the indicator the same way.
 */
package com.norraria.android.activities;

import com.norraria.android.R;
import com.norraria.android.adapters.LoadStateListener;
import com.norraria.android.uitls.ToastUtils;

 final class MyWorkSetActAdapterListener implements LoadStateListener {
  final MyWorkSetAct target;

  MyWorkSetActAdapterListener(MyWorkSetAct target) {
    this.target = target;
  }

  @Override public final void onLoaded() {
    target.hideRefreshIndicator();
  }

  @Override public final void onFailed() {
    ToastUtils.showToast(target, R.string.refresh_failure);
    target.hideRefreshIndicator();
  }
}
