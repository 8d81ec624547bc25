/*
 * Receives a compose result: output width and height, or failure.
 */
package com.norraria.android.media2;

public interface ComposeCallback {
  void onFailure();

  void onSuccess(int width, int height);
}
