/*
 * Handles the server's reply to a delete started from a row's confirm dialog. It always closes the
 * dialog. Only when the reply is non-null and marked successful does it remove that row's item
 * from the adapter's list and refresh the list.
 */
package com.norraria.android.adapters;

import android.content.Context;

import com.norraria.android.base.ApiCallback;
import com.norraria.android.module.ApiResponse;

import retrofit.client.Response;

final class DeleteCallback extends ApiCallback {
    final DeleteClickListener listener;

    DeleteCallback(DeleteClickListener deleteClickListener, Context context) {
        super(context);
        this.listener = deleteClickListener;
    }

    @Override
    public final void success(Object result, Response response) {
        ApiResponse apiResponse = (ApiResponse) result;
        this.listener.holder.dialog.dismiss();
        if (apiResponse != null && apiResponse.success) {
            this.listener.holder.adapter.items.remove(this.listener.holder.item);
            this.listener.holder.adapter.notifyDataSetChanged();
        }
    }
}
