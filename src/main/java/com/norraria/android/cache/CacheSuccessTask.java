package com.norraria.android.cache;

import java.io.File;

/**
 * Posted to the caller's Handler so onSuccess runs on that Handler's thread.
 */
final class CacheSuccessTask implements Runnable {
  final HttpDiskCache cache;
  final CacheCallback callback;
  final File file;

  CacheSuccessTask(HttpDiskCache cache, CacheCallback callback, File file) {
    this.cache = cache;
    this.callback = callback;
    this.file = file;
  }

  @Override
  public void run() {
    callback.onSuccess(this.file);
  }
}
