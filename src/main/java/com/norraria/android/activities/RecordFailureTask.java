package com.norraria.android.activities;

import com.norraria.android.uitls.ToastUtils;

/**
 * Tells the user the recording failed; posted to the main thread, where a toast can be shown.
 */
final class RecordFailureTask implements Runnable {
    final SoundtrackRecAct activity;

    RecordFailureTask(SoundtrackRecAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showToast(activity, "音频录制失败");
    }
}
