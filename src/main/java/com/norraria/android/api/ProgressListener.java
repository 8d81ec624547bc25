/*
 * Callback receiving bytes written so far and the total byte count.
 */
package com.norraria.android.api;

public interface ProgressListener {
    void onProgress(long amount, long max);
}
