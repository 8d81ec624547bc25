/*
 * Starts whichever MediaPlayer it is registered on as soon as that player reports that preparation
 * has finished.
 */
package com.norraria.android.activities;

import android.media.MediaPlayer;

final class WorksRecPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final WorksRecAct activity;

    WorksRecPlayerPreparedListener(WorksRecAct worksRecAct) {
        this.activity = worksRecAct;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
