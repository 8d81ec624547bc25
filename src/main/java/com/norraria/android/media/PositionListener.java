package com.norraria.android.media;

/**
 * 播放当前位置改变回调
 */
public interface PositionListener {
    /**
     * 回调方法
     */
    void onPosition(int position);
}
