/*
 * Cursor-paged list of new soundtracks, backed by the main page API. loadNext sends nextToken, and
 * NewSoundtrackCallback appends the page and advances nextToken and hasMore. reload resets the
 * paging state and requests the first page when online.
 */
package com.norraria.android.adapters;

import com.norraria.android.module.model.SoundtrackItem;
import com.norraria.android.uitls.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public final class NewSoundtrackSource implements com.norraria.android.adapters.PagedSource<SoundtrackItem> {
    /**
     * A null token asks for the first page.
     */
    String nextToken;
    /**
     * Starts true and is cleared by the callback when a page returns a blank cursor.
     */
    boolean hasMore;
    List<SoundtrackItem> items;
    final MainPageAdapter adapter;

    public NewSoundtrackSource(MainPageAdapter adapter) {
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
        // Sends a request using the current token and a page size of 20; past the last page the
        // listener gets false at once.
        if (!this.hasMore) {
            listener.onResult(false);
            return;
        }
        adapter.mMainPageApi.getSoundtrackNew(this.nextToken, 20,
                new NewSoundtrackCallback(this, adapter.context, listener));
    }

    @Override
    public final void reload(PageResultListener listener) {
        // When connected, paging state is reset before the first request, so the callback appends
        // to an empty list.
        if (NetworkUtils.isNetworkConnected(adapter.context)) {
            this.nextToken = null;
            this.hasMore = true;
            this.items.clear();
            loadNext(listener);
            return;
        }
        // When offline, the listener gets an error only if nothing is listed yet; with items
        // already shown it gets no call at all.
        if ((this.items == null) || (this.items.size() <= 0)) {
            listener.onError(null);
        }
    }
}
