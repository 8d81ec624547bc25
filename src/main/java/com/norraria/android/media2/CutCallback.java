/*
 * Notified when an audio cut finishes successfully.
 */
package com.norraria.android.media2;

public interface CutCallback {
  void onSuccess();
}
