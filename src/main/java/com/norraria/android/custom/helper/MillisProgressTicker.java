/*
 * Runs on the scheduler thread and posts message 3, so position is read on the handler's thread.
 */
package com.norraria.android.custom.helper;

final class MillisProgressTicker implements java.lang.Runnable {
    private final LoggingPreparedListener parent;

    MillisProgressTicker(LoggingPreparedListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.player.handler.sendEmptyMessage(3);
    }
}
