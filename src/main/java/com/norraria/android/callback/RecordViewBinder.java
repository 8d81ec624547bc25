package com.norraria.android.callback;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.norraria.android.base.ShareAdapter;

/**
 * 录音控件绑定
 */
public interface RecordViewBinder {

    /**
     * 录音和停止按钮状态的设置
     * @param recordEnabled 录音按钮可点
     * @param stopEnabled 停止按钮可点
     */
    public void setState(boolean recordEnabled, boolean stopEnabled);

    /**
     * 绑定录音控件
     */
    public void bindViews(ProgressBar pbAmplitude,
                          LinearLayout llRecording,
                          RelativeLayout rlStartup,
                          ShareAdapter listener);
}
