/*
 * Runnable that CutAudioTask posts to its handler when a cut fails.
 */
package com.norraria.android.media2;

final class CutFailureTask implements Runnable {
  final CutAudioTask task;

  CutFailureTask(CutAudioTask task) {
    this.task = task;
  }

  public final void run() {
  }
}
