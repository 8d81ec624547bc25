package com.norraria.android.cache;

/**
 * Maps a URL to a disk cache key. URLs with equal keys share one cache entry.
 */
public interface CacheKeyGenerator {

  String generateKey(String url);

}
