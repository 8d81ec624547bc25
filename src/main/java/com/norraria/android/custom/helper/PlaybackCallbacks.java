/*
 * Interface with no methods; MyMediaPlayer keeps an instance in its callbacks field.
 */
package com.norraria.android.custom.helper;

public interface PlaybackCallbacks {
}
