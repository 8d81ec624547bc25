/*
 * Handles MediaRecorder errors only by logging the what and extra codes at error level; nothing
 * else is changed here.
 */
package com.norraria.android.activities;

import android.media.MediaRecorder;

import timber.log.Timber;

final class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    final WorksRecAct activity;

    RecorderErrorListener(WorksRecAct worksRecAct) {
        this.activity = worksRecAct;
    }

    @Override
    public final void onError(MediaRecorder mediaRecorder, int what, int extra) {
        Timber.e("视频录制失败 what=%s, extra=%s", what, extra);
    }
}
