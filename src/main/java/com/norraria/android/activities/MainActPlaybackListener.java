/*
 * Relays player events for one row back to MainAct's adapter. Prepared sets the row's play state
 * to 1. Stopped or completed set it to -1 and clear selectedId, so the next tap on any row starts
 * playback. Progress is ignored.
 */
package com.norraria.android.activities;

import com.norraria.android.custom.helper.PlaybackListener;

 final class MainActPlaybackListener implements PlaybackListener {
  final int position;
  final MainActItemClickListener target;

  MainActPlaybackListener(MainActItemClickListener target, int position) {
    this.target = target;
    this.position = position;
  }

  @Override public final void onProgress(int duration, int percentageCompleted) {
  }

  @Override public final void onCompleted() {
    target.selectedId = null;
    target.target.pageAdapter.setPlayState(position, -1);
  }

  @Override public final void onPrepared() {
    target.target.pageAdapter.setPlayState(position, 1);
  }

  @Override public final void onStopped() {
    target.selectedId = null;
    target.target.pageAdapter.setPlayState(position, -1);
  }
}
