/*
 * Intent customizer for NaviIntroActivity that leaves every intent it receives unchanged.
 */
package com.norraria.android.activities;

import android.content.Intent;

import com.norraria.android.IntentCustomizer;

 final class NaviIntroIntentListener implements IntentCustomizer {
  final NaviIntroActivity target;

  NaviIntroIntentListener(NaviIntroActivity target) {
    this.target = target;
  }

  @Override public final void customize(Intent intent) {
  }
}
