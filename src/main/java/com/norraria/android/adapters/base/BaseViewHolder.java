/*
 * Keeps a row's root view and binds the subclass's ButterKnife fields from it when constructed.
 */
package com.norraria.android.adapters.base;

import android.view.View;

import butterknife.ButterKnife;

/**
 * ViewHolder 超类
 *
 * @param <T> DataItem的类型
 */
public abstract class BaseViewHolder<T> {
  private final View itemView;

  public BaseViewHolder(View itemView) {
    this.itemView = itemView;
    ButterKnife.inject(this, itemView);
  }
}
