/*
 * Writes the captured microphone permission flag into an outgoing intent as the boolean extra
 * isMicroPermission. SoundtrackRecAct reads that extra in onCreate and treats a missing extra as
 * true.
 */
package com.norraria.android.activities;

import android.content.Intent;

import com.norraria.android.IntentCustomizer;

 final class MainActIntentExtrasWriter implements IntentCustomizer {
  final boolean isMicroPermission;
  final MainAct target;

  MainActIntentExtrasWriter(MainAct target, boolean isMicroPermission) {
    this.target = target;
    this.isMicroPermission = isMicroPermission;
  }

  @Override public final void customize(Intent intent) {
    intent.putExtra("isMicroPermission", isMicroPermission);
  }
}
