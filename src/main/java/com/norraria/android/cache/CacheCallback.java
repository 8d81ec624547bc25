package com.norraria.android.cache;

import java.io.File;

/**
 * Result callback for HttpDiskCache.getAsync. It runs on the given Handler's thread, or on a pool
 * thread when no Handler is given.
 */
public interface CacheCallback {

  void onSuccess(File file);

  /**
   * Takes no argument, so the cause of the failure never reaches the caller.
   */
  void onFailure();

}
