/*
 * Implemented by host activities so a fragment can register itself as selected.
 */
package com.norraria.android.callback;

import com.norraria.android.fragment.BackHandledFragment;

public interface BackHandledInterface{
  public abstract void setSelectedFragment(BackHandledFragment selectedFragment);
}
