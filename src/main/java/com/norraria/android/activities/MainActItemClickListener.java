/*
 * Toggles playback when a row of MainAct's list is tapped. Tapping the row whose item id is held
 * in selectedId stops the player, and tapping any other row starts that row's audio.
 * MainActPlaybackListener shares selectedId and clears it on stop or completion.
 */
package com.norraria.android.activities;

import android.view.View;
import android.widget.AdapterView;

import com.norraria.android.module.model.SoundtrackItem;

 final class MainActItemClickListener implements AdapterView.OnItemClickListener {
  String selectedId;
  final MainAct target;

  MainActItemClickListener(MainAct target) {
    this.target = target;
  }

  @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    SoundtrackItem item = (SoundtrackItem) parent.getItemAtPosition(position);
    if (item != null) {
      if (item.itemId.equals(selectedId)) {
        target.pageAdapter.setPlayState(position, -1);
        selectedId = null;
        target.mAudioPlayer.stop();
      } else {
        // State 0 marks the row from the start call until the player reports it is prepared.
        target.pageAdapter.setPlayState(position, 0);
        selectedId = item.itemId;
        target.mAudioPlayer.play(item.audio.url, new MainActPlaybackListener(this, position));
      }
    }
  }
}
