package com.norraria.android.recorder;

/**
 * 录音操作回调接口
 */
public interface RecordCallback {
    /**
     * 录音回调
     *
     * @param sampleCount 采样总数
     */
    public void onRecorded(int sampleCount);
}
