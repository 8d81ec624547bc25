/*
 * Callback pair reporting whether a load finished or failed.
 */
package com.norraria.android.adapters;

public interface LoadStateListener {
    void onLoaded();

    void onFailed();
}
