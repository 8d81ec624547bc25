/*
 * Reports a page load: an error, which may be null, or a result flag.
 */
package com.norraria.android.adapters;

public interface PageResultListener {
    void onError(Throwable throwable);

    void onResult(boolean loaded);
}
