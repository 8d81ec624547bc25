package com.norraria.android.cache;

import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.android.volley.Cache;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

import com.norraria.android.uitls.StorageUtils;

public final class HttpDiskCache implements Cache {
  public HttpDiskCache(File diskCacheDir, CacheKeyGenerator keyGenerator) {
    Timber.tag(getClass().getSimpleName());
    // Three worker threads, so at most three getAsync downloads run at once and the rest wait in
    // the queue.
    this.executor = Executors.newFixedThreadPool(3);
    this.httpClient = new OkHttpClient();
    this.httpClient.setConnectTimeout(10, TimeUnit.SECONDS);
    this.httpClient.setReadTimeout(15, TimeUnit.SECONDS);
    this.keyGenerator = keyGenerator;
    Timber.i("初始化cache: %s", diskCacheDir);
    this.cacheDir = diskCacheDir;
    com.c.a.a.g config = new com.c.a.a.g();
    // 268435456 bytes is 256 MiB, the requested maximum size before the free-space check.
    config.b = 268435456;
    config.c = TimeUnit.MINUTES.toMillis(10);
    config.a = this.cacheDir;
    // A null diskCacheDir fails here, before any disk cache is built.
    if (config.a == null) {
      throw new IllegalStateException("cachePath not set");
    }
    int maxSize = config.b;
    // On API 9 and above, the limit is capped at 75% of free space. For example, 200 MB free gives
    // a 150 MB cap.
    if(Build.VERSION.SDK_INT >= 9) {
      long freeSpace = config.a.getFreeSpace();
      long allowedSize = (long)((double)freeSpace * 0.75D);
      if((long)config.b > allowedSize) {
        com.c.a.b.a_2 logger = com.c.a.a.b_2.a();
        Log.w(logger.a, String.format("maxCacheSizeInBytes too big, adjust: %d->%d free=%d", config.b, allowedSize, freeSpace));

        // The cast cannot overflow because allowedSize is below config.b, which is an int.
        maxSize = (int)allowedSize;
      }
    }

    this.diskCache = new com.c.a.a.b_2(config.a, maxSize, config.d, config.c, config.e, (byte) 0);
  }

  com.c.a.a.b_2 diskCache;
  CacheKeyGenerator keyGenerator;
  private File cacheDir;
  OkHttpClient httpClient;
  private ExecutorService executor;

  /**
   * Writes the bytes to a new temp file and returns it. The stream is closed even when the write
   * throws, and errors from close are ignored.
   */
  static File writeTempFile(byte[] bytes) throws IOException {
    FileOutputStream os = null;
    File tempFile = StorageUtils.createTempFile("tmp");
    try {
      os = new FileOutputStream(tempFile);
      os.write(bytes);
      os.flush();
      return tempFile;
    } finally {
      if (os != null) {
        try { os.close(); } catch (IOException ignored) {}
      }
    }
  }

  private String toCacheKey(String url) {
    return this.keyGenerator.generateKey(url);
  }

  @Override
  public final Cache.Entry get(String url) {
    String cacheKey = this.toCacheKey(url);
    Timber.d("cache get: %s(%s)", cacheKey, url);
    try {
      com.c.a.a.a_2 snapshot = this.diskCache.a(cacheKey);
      if (snapshot != null) {
        File file = diskCache.a(snapshot);
        FileInputStream stream = file != null ? new FileInputStream(file) : null;
        if (stream != null) {
          Cache.Entry entry = new Cache.Entry();
          try {
            entry.data = IOUtils.toByteArray(stream);
          } finally {
            IOUtils.closeQuietly(stream);
          }
          entry.responseHeaders = snapshot.e;
          // Both fields are set to one day after this read, whatever was set when the entry was
          // stored.
          entry.ttl = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1);
          entry.softTtl = entry.ttl;
          return entry;
        }
      }
    } catch (IOException e) {
      Timber.e(e, "cache读取失败: %s", cacheKey);
    }
    return null;
  }

  @Override
  public final void initialize() {
    Timber.i("cache initialize, ignore..");
  }

  @Override
  public final void put(String url, Cache.Entry entry) {
    String cacheKey = this.toCacheKey(url);
    Timber.d("cache set: %s(%s)", cacheKey, url);
    try {
      // A failed write is logged and dropped, and the caller is not told.
      diskCache.a(cacheKey, entry.data, entry.responseHeaders);
    } catch (IOException e) {
      Timber.e(e, "cache设置失败: %s", cacheKey);
    }
  }

  @Override
  public final void invalidate(String key, boolean fullExpire) {
  }

  @Override
  public final void remove(String key) {
  }

  @Override
  public final void clear() {
  }

  /**
   * Runs a DownloadTask on the pool. The callback goes through handler when it is non-null, and
   * otherwise is called on the pool thread.
   */
  public final void getAsync(String url, Handler handler, CacheCallback callback) {
    this.executor.submit(new DownloadTask(this, url, handler, callback));
  }
}
