/*
 * Binds a holder's views to holder.onClick through the ButterKnife debouncer. A click that arrives
 * before the base class has re-enabled clicks on the main thread never reaches doClick.
 */
package com.norraria.android.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder: every bound view goes to the same holder.onClick, which tells them
 * apart by view.
 */
final class DownloadBtnClickListener extends DebouncingOnClickListener {
  final MyWorkSetAdapter$ViewHolder$$ViewInjector injector;
  final MyWorkSetAdapter$ViewHolder holder;

  DownloadBtnClickListener(MyWorkSetAdapter$ViewHolder$$ViewInjector holderViewInjector, MyWorkSetAdapter$ViewHolder holder) {
    this.injector = holderViewInjector;
    this.holder = holder;
  }

  @Override
  public final void doClick(View view) {
    holder.onClick(view);
  }
}
