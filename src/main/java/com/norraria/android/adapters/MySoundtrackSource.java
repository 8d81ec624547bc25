/*
 * Cursor-paged list of the user's own soundtracks, backed by the main page API. loadNext sends
 * nextToken to the API, and MySoundtrackCallback appends the page and advances nextToken and
 * hasMore. reload resets the cursor, the flag and the list, then requests the first page.
 */
package com.norraria.android.adapters;

import com.norraria.android.module.model.SoundtrackItem;
import com.norraria.android.uitls.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public final class MySoundtrackSource implements PagedSource<SoundtrackItem> {

    /**
     * Starts true and is cleared by the callback when a page returns a blank next cursor.
     */
    boolean hasMore;
    /**
     * A null token asks for the first page.
     */
    String nextToken;
    final MainPageAdapter adapter;
    List<SoundtrackItem> items;

    public MySoundtrackSource(MainPageAdapter adapter) {
        this.adapter = adapter;
        this.hasMore = true;
        this.items = new ArrayList();
    }

    @Override
    public final List<SoundtrackItem> getItems() {
        return this.items;
    }

    /**
     * Sends a request using the current token and a page size of 20; past the last page the
     * listener gets false at once.
     */
    @Override
    public final void loadNext(PageResultListener listener) {
        if (!this.hasMore) {
            listener.onResult(false);
            return;
        }
        adapter.mMainPageApi.getSoundtrackMy(this.nextToken,
                20, new MySoundtrackCallback(this, adapter.context, listener));
    }

    @Override
    public final void reload(PageResultListener listener) {
        // When connected, all paging state is reset before the first request, so the callback's
        // append starts from an empty list.
        if (NetworkUtils.isNetworkConnected(adapter.context)) {
            this.nextToken = null;
            this.hasMore = true;
            this.items.clear();
            loadNext(listener);
            return;
        }
        // When offline, the existing items are kept and the listener gets a null error.
        listener.onError(null);
    }
}
