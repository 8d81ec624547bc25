/*
 * Load callbacks for MyWorkSetAct. Prepare redraws the list from the adapter's current data, while
 * release only shows the network error toast and leaves the list as it is.
 */
package com.norraria.android.activities;

import com.norraria.android.R;
import com.norraria.android.callback.ActionListener;
import com.norraria.android.uitls.ToastUtils;

 final class MyWorkSetActLoadListener implements ActionListener {
  final MyWorkSetAct target;

  MyWorkSetActLoadListener(MyWorkSetAct target) {
    this.target = target;
  }

  @Override public final void prepare() {
    target.adapter.notifyDataSetChanged();
  }

  @Override public final void release() {
    ToastUtils.showToast(target, R.string.net_work_error);
  }
}
