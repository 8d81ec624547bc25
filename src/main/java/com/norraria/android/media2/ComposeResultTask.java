/*
 * Delivers a VideoComposeTask outcome on the handler's thread. Success requires both the merge and
 * the thumbnail run to have worked.
 */
package com.norraria.android.media2;

final class ComposeResultTask implements Runnable {
  final VideoComposeTask task;
  final boolean mergeSucceeded;
  final boolean thumbnailSucceeded;
  final boolean rotated;

  ComposeResultTask(VideoComposeTask task, boolean mergeSucceeded, boolean thumbnailSucceeded,
      boolean rotated) {
    this.task = task;
    this.mergeSucceeded = mergeSucceeded;
    this.thumbnailSucceeded = thumbnailSucceeded;
    this.rotated = rotated;
  }

  public final void run() {
    if (mergeSucceeded && thumbnailSucceeded) {
      // Vertical output swaps the pair: scale 640 by 360 reports onSuccess(360, 640), using the
      // unrounded scale values.
      if (rotated) {
        task.callback.onSuccess(task.scaleHeight, task.scaleWidth);
      } else {
        task.callback.onSuccess(task.scaleWidth, task.scaleHeight);
      }
    } else {
      task.callback.onFailure();
    }
  }
}
