/*
 * Holds the shared HTTP client and a two-thread pool that background API work runs on; the client
 * waits up to 10 seconds to connect and 15 seconds per read.
 */
package com.norraria.android.api;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

public final class ApiExecutor {
    OkHttpClient httpClient;

    ExecutorService executor;

    ApiExecutor() {
        Timber.tag("ApiTasksRunner");
        executor = Executors.newFixedThreadPool(2);
        httpClient = new OkHttpClient();
        httpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        httpClient.setReadTimeout(15, TimeUnit.SECONDS);
    }
}
