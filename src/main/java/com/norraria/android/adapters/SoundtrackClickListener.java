/*
 * Click handler for a soundtrack row. It fetches the soundtrack's audio URL asynchronously through
 * the adapter's HTTP disk cache. The result goes to a SoundtrackDownloadCallback, which opens the
 * recording screen.
 */
package com.norraria.android.adapters;

import android.os.Handler;
import android.view.View;

import com.norraria.android.activities.MainAct;
import com.norraria.android.cache.HttpDiskCache;
import com.norraria.android.module.model.SoundtrackItem;

final class SoundtrackClickListener implements View.OnClickListener {
    final MainPageAdapter.SoundtrackHolder holder;
    final SoundtrackItem soundtrack;

    SoundtrackClickListener(MainPageAdapter.SoundtrackHolder holder, SoundtrackItem soundtrack) {
        this.holder = holder;
        this.soundtrack = soundtrack;
    }

    @Override
    public final void onClick(View view) {
        HttpDiskCache urlCache = holder.adapter.mUrlCache;
        String url = this.soundtrack.audio.url;
        MainAct activity = holder.adapter.mainAct;
        // the activity's handler is created on first use
        if (activity.handler == null) {
            activity.handler = new Handler();
        }
        // The handler is created during a click, so on the main thread, and is passed to the cache
        // along with the callback.
        urlCache.getAsync(url, activity.handler, new SoundtrackDownloadCallback(this));
    }
}
