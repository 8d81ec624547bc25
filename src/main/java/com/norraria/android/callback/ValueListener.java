/*
 * Receiver that is handed a typed value or told to clear it.
 */
package com.norraria.android.callback;

public interface ValueListener<T> {

    /**
     * 设置值
     */
    public void setValue(T value);

    /**
     * 清除
     */
    public void clear();
}
