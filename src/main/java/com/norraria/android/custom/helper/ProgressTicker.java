/*
 * Runs on the scheduler thread each second and posts message 3 to AudioPlayer's Handler.
 */
package com.norraria.android.custom.helper;

final class ProgressTicker implements java.lang.Runnable {
    private final PlayerPreparedListener parent;

    ProgressTicker(PlayerPreparedListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.player.handler.sendEmptyMessage(3);
    }
}
