/*
 * Contract with two no-argument, no-result calls: prepare and release.
 */
package com.norraria.android.callback;

public interface ActionListener {

    /**
     * 准备
     */
    public void prepare();

    /**
     * 释放
     */
    public void release();
}
