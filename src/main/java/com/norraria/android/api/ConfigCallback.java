/*
 * Handles a config response: when the call succeeded and its image test URL map has at least one
 * entry, it queues a UrlProbeTask on the shared executor, so probing runs on a pool thread rather
 * than in the callback. An empty or null map starts nothing, and failures go to ApiCallback's
 * handling.
 */
package com.norraria.android.api;

import android.content.Context;

import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.ApiResponse;
import com.norraria.android.module.model.ConstantConfig;

import java.util.Map;

import retrofit.client.Response;

public final class ConfigCallback extends ApiCallback<ConstantConfig> {
    final ApiExecutor runner;

    public ConfigCallback(ApiExecutor runner, Context context) {
        super(context);
        this.runner = runner;
    }

    @Override
    public final void success(ApiResponse<ConstantConfig> configData, Response response) {
        if (configData != null && configData.success) {
            Map<String, String> urls = configData.data.imageTestUrlMap;
            if (urls != null && urls.size() != 0) {
                runner.executor.execute(new UrlProbeTask(runner, urls));
            }
        }
    }
}
