package com.norraria.android.cache;

/**
 * Posted to the caller's Handler. error is stored but never passed to the callback.
 */
final class CacheFailureTask implements Runnable {
  final HttpDiskCache cache;
  final CacheCallback callback;
  final Throwable error;

  CacheFailureTask(HttpDiskCache cache, CacheCallback callback, Throwable error) {
    this.cache = cache;
    this.callback = callback;
    this.error = error;
  }

  @Override
  public void run() {
    callback.onFailure();
  }
}
