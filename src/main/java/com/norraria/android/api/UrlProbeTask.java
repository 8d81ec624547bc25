/*
 * Probes each named URL from the config with a GET on the shared HTTP client and records which
 * names answered. A name goes to the failure list when its response is missing, not 2xx, or its
 * call throws; otherwise it goes to the ok list, so each name lands in exactly one. Both lists are
 * joined with spaces and saved as url_ok and url_fail in user prefs.
 */
package com.norraria.android.api;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import com.norraria.android.uitls.UserInfoPrefsHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import timber.log.Timber;

final class UrlProbeTask implements Runnable {
    final ApiExecutor runner;
    final Map urls;

    UrlProbeTask(ApiExecutor runner, Map urls) {
        this.runner = runner;
        this.urls = urls;
    }

    @Override
    public final void run() {
        Timber.d("开始测试图片访问..");
        List urlOk = new ArrayList();
        List urlFail = new ArrayList();

        for (Map.Entry entry : (Set<Map.Entry>) urls.entrySet()) {
            String name = (String) entry.getKey();
            String value = (String) entry.getValue();
            Request request = new Request.Builder().url(value).build();
            try {
                Response res = runner.httpClient.newCall(request).execute();
                if (res != null) {
                    // Only the status matters, so the body is closed at once to free the
                    // connection.
                    res.body().close();
                }
                if (res == null || !res.isSuccessful()) {
                    urlFail.add(name);
                    continue;
                }
                urlOk.add(name);
            } catch (Exception ex) {
                Timber.d(ex, "测试地址失败: %s: %s", name, value);
                urlFail.add(name);
            }

        }
        // Names a and b join to "a b"; an empty list joins to an empty string.
        String okUrl = org.apache.commons.lang3.StringUtils.join(urlOk, " ");
        String failUrl = org.apache.commons.lang3.StringUtils.join(urlFail, " ");

        Timber.i("设置url联通状态: ok=%s, fail=%s", okUrl, failUrl);

        UserInfoPrefsHolder.INSTANCE.saveString("url_ok", okUrl);
        UserInfoPrefsHolder.INSTANCE.saveString("url_fail", failUrl);
    }
}
