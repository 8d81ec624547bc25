package com.norraria.android.cache;

import android.os.Handler;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Cache first, then network. Exactly one callback fires per run.
 */
final class DownloadTask implements Runnable {
  final HttpDiskCache cache;
  final String url;
  final Handler handler;
  final CacheCallback callback;

  DownloadTask(HttpDiskCache cache, String url, Handler handler, CacheCallback callback) {
    this.cache = cache;
    this.url = url;
    this.handler = handler;
    this.callback = callback;
  }

  @Override
  public void run() {
    String cacheKey = this.cache.keyGenerator.generateKey(url);
    Throwable failure = null;
    try {
      // 先取文件
      com.c.a.a.a_2 snapshot = this.cache.diskCache.a(cacheKey);
      // On a hit the file is returned at once with no network request.
      if (snapshot != null) {
        File cacheFile = this.cache.diskCache.a(snapshot);
        if (cacheFile != null) {
          Timber.d("get url from cache success: %s(%s)", cacheKey, url);
          if (this.handler != null) {
            handler.post(new CacheSuccessTask(this.cache,
                this.callback, cacheFile));
          } else {
            this.callback.onSuccess(cacheFile);
          }
          return;
        }
      }

      // 再下载文件。。。。以自定义方式下，不处理Content-Range
      Request httpRequest = new Request.Builder().url(url).build();
      Response httpResponse = this.cache.httpClient.newCall(httpRequest).execute();
      if (httpResponse != null && httpResponse.isSuccessful()) {
        ResponseBody body = httpResponse.body();
        Map<String, String> metadata = new HashMap<>();
        metadata.put("url", url);

        String contentLength = httpResponse.header("content-length");
        // The whole body is read into memory before its length is checked.
        byte[] bytes = body.bytes();
        // 没有content-length头的情况
        if (!org.apache.commons.lang3.StringUtils.isNotBlank(contentLength)) {
          Timber.w("没有Content-Length的文件: %s", url);
          // These bytes are never put in the disk cache, so every request for this URL downloads
          // again.
          File tempFile = HttpDiskCache.writeTempFile(bytes);
          if (this.handler != null) {
            handler.post(new CacheSuccessTask(this.cache,
                this.callback, tempFile));
          } else {
            this.callback.onSuccess(tempFile);
          }
          return;
        }

        // A body is stored only when its length matches Content-Length. A truncated body falls
        // through to failure. A non-numeric header throws and is caught below.
        if (Integer.parseInt(contentLength) == bytes.length) {
          Timber.d("download url and set to cache: %s(%s)",
              cacheKey, url);
          this.cache.diskCache.a(cacheKey, bytes, metadata);
          // Read back after the write to get the cached file's path.
          File cacheFile = this.cache.diskCache.a(
              this.cache.diskCache.a(cacheKey));
          if (this.handler != null) {
            handler.post(new CacheSuccessTask(this.cache,
                this.callback, cacheFile));
          } else {
            this.callback.onSuccess(cacheFile);
          }
          return;
        }
      }

      // Also reached by a 2xx response whose length mismatched, so the message can hold a success
      // code such as 200.
      if (httpResponse != null) {
        httpResponse.body().close();
        failure = new IOException("download url fail: "
            + httpResponse.code());
      }
    } catch (Throwable err) {
      // Catches Throwable, so runtime errors from parsing or the cache also become failures, not
      // crashes on the pool thread.
      failure = err;
      Timber.e(failure, "cache操作失败");
    }

    if (failure == null) {
      // Only reached when execute() returned null.
      failure = new FileNotFoundException(url);
    }

    if (this.handler != null) {
      handler.post(new CacheFailureTask(this.cache,
          this.callback, failure));
    } else {
      // No Handler means onFailure runs on the pool thread.
      this.callback.onFailure();
    }
  }

}
