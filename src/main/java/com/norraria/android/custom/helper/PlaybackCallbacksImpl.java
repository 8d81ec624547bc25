/*
 * Implements PlaybackCallbacks and keeps a reference to the MyMediaPlayer that creates it.
 */
package com.norraria.android.custom.helper;

final class PlaybackCallbacksImpl implements PlaybackCallbacks {
    private final MyMediaPlayer owner;

    PlaybackCallbacksImpl(MyMediaPlayer owner) {
        this.owner = owner;
    }
}
