/*
 * On click, asks the adapter's user service to delete the holder's item by id, reporting to a
 * DeleteCallback.
 */
package com.norraria.android.adapters;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
    final MyWorkSetAdapter$ViewHolder holder;

    DeleteClickListener(MyWorkSetAdapter$ViewHolder holder) {
        this.holder = holder;
    }
 
    public final void onClick(View view) {
        holder.adapter.mUserService.delWorks(holder.item.itemId, new DeleteCallback(this, holder.adapter.activity));
    }
}
