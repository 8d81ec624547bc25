/*
 * Handles the reply to a soundtrack removal. On a successful response the item is taken out of the
 * adapter's current list and the adapter refreshes. Failures go to ApiCallback's default handling,
 * and a null or unsuccessful response changes nothing.
 */
package com.norraria.android.adapters;

import android.content.Context;

import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.ApiResponse;
import com.norraria.android.module.model.SoundtrackItem;

import retrofit.RetrofitError;
import retrofit.client.Response;

final class SoundtrackRemoveCallback extends ApiCallback {
    final SoundtrackItem soundtrack;
    final MainPageAdapter adapter;

    SoundtrackRemoveCallback(MainPageAdapter adapter, Context context, SoundtrackItem soundtrack) {
        super(context);
        this.adapter = adapter;
        this.soundtrack = soundtrack;
    }

    @Override
    public final void failure(RetrofitError error) {
        super.failure(error);
    }

    @Override
    public final void success(Object result, Response response) {
        ApiResponse apiResponse = (ApiResponse) result;
        if ((apiResponse != null) && (apiResponse.success)) {
            // List.remove(Object) drops the first element equal to this soundtrack, and only from
            // the list the adapter currently shows.
            adapter.getCurrentItems().remove(soundtrack);
            adapter.notifyDataSetChanged();
        }
    }
}
