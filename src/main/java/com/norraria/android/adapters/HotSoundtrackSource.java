/*
 * Cursor-paged list of hot soundtracks, backed by the main page API. loadNext asks for 20 items
 * after nextToken, and HotSoundtrackCallback appends them and updates nextToken and hasMore.
 * reload resets the cursor, the list and the flag before it requests the first page.
 */
package com.norraria.android.adapters;

import timber.log.Timber;

import com.norraria.android.module.model.SoundtrackItem;
import com.norraria.android.uitls.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public final class HotSoundtrackSource implements com.norraria.android.adapters.PagedSource<SoundtrackItem> {
    /**
     * Starts true and is cleared by the callback once a page comes back with an empty next cursor.
     */
    boolean hasMore;
    /**
     * A null token asks for the first page.
     */
    String nextToken;
    final List<SoundtrackItem> items;
    final MainPageAdapter adapter;

    public HotSoundtrackSource(MainPageAdapter adapter) {
        this.adapter = adapter;
        this.hasMore = true;
        this.items = new ArrayList();
    }

    @Override
    public final List<SoundtrackItem> getItems() {
        return this.items;
    }

    @Override
    public final void loadNext(PageResultListener listener) {
        if (this.hasMore) {
            Timber.d("load next hot: %s", this.nextToken);
            adapter.mMainPageApi.getSoundtrackHot(this.nextToken, 20, new HotSoundtrackCallback(this, this.adapter.context, listener));
            return;
        }
        // When no pages remain, the listener gets false and no request is sent.
        listener.onResult(false);
    }

    @Override
    public final void reload(PageResultListener listener) {
        if (NetworkUtils.isNetworkConnected(this.adapter.context)) {
            this.nextToken = null;
            this.items.clear();
            this.hasMore = true;
            loadNext(listener);
            return;
        }
        // When offline, the existing items are kept and the listener gets a null error.
        listener.onError(null);
    }
}
