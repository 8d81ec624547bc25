package com.norraria.android.callback;

/**
 * Refreshable
 */
public interface Refreshable {

    /**
     * refresh
     */
    public void refresh();
}
