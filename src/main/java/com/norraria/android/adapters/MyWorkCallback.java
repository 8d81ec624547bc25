package com.norraria.android.adapters;

import com.norraria.android.callback.ActionListener;
import com.norraria.android.module.ApiResponse;
import com.norraria.android.module.model.WorkSetPage;

import org.apache.commons.lang3.StringUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Success notifies the listener given here; every failure path releases the adapter's own
 * listener and then this one.
 */
final class MyWorkCallback implements Callback {
    final MyWorkSetAdapter adapter;
    final ActionListener listener;

    MyWorkCallback(MyWorkSetAdapter adapter, ActionListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void failure(RetrofitError retrofitError) {
        this.adapter.listener.release();
        this.listener.release();
    }

    @Override
    public final void success(Object result, Response response) {
        ApiResponse apiResponse = (ApiResponse) result;
        if (apiResponse == null) {
            this.adapter.listener.release();
            this.listener.release();
            return;
        }
        // A null or empty page list counts as failure, even when success is true.
        if ((apiResponse.success) &&
                (((WorkSetPage) apiResponse.data).list != null) && (((WorkSetPage) apiResponse.data).list.size() > 0)) {
            // The first page (no cursor yet, as after pull-to-refresh) replaces the list.
            if (this.adapter.nextCursor == null) {
                this.adapter.items.clear();
            }
            // An empty next cursor marks the adapter as having no more pages.
            this.adapter.nextCursor = ((WorkSetPage) apiResponse.data).nextCursorId;
            this.adapter.items.addAll(((WorkSetPage) apiResponse.data).list);
            if (StringUtils.isEmpty(adapter.nextCursor)) {
                MyWorkSetAdapter.markNoMore(this.adapter);
            }
            this.listener.prepare();
            return;
        }
        this.adapter.listener.release();
        this.listener.release();
        // The listeners are released first, then the response's error is shown.
        apiResponse.showError(this.adapter.activity);
    }
}
