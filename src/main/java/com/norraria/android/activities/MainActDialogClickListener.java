/*
 * Handles a click in MainAct's delete dialog. It reads the item at the row position captured when
 * the dialog was built, removes that item through the page adapter and cancels the dialog.
 */
package com.norraria.android.activities;

import android.view.View;
import android.widget.AdapterView;

import com.norraria.android.module.model.SoundtrackItem;

 final class MainActDialogClickListener implements View.OnClickListener {
  final int position;
  final AdapterView listView;
  final MainAct target;

  MainActDialogClickListener(MainAct target, AdapterView listView, int position) {
    this.target = target;
    this.listView = listView;
    this.position = position;
  }

  @Override public final void onClick(View v) {
    SoundtrackItem item = (SoundtrackItem) listView.getItemAtPosition(position);
    target.pageAdapter.removeItem(item);
    target.deleteDialog.cancel();
  }
}
