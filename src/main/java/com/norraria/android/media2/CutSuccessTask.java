/*
 * Posted by CutAudioTask after a successful cut to notify its callback.
 */
package com.norraria.android.media2;

final class CutSuccessTask implements Runnable {
  final CutAudioTask task;

  CutSuccessTask(CutAudioTask task) {
    this.task = task;
  }

  public final void run() {
    task.callback.onSuccess();
  }
}
