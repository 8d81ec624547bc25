/*
 * Posted to the main handler once recording has started. It logs the start and sizes the preview
 * to the camcorder profile's frame size, swapping width and height when the camera is turned by an
 * odd number of quarter turns.
 */
package com.norraria.android.activities;

import timber.log.Timber;

final class PreviewSizeRunnable implements Runnable {

    final StartRecordTask task;

    PreviewSizeRunnable(StartRecordTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Timber.d("开始录像..%s", System.currentTimeMillis());
        Timber.d("修改录制的实际尺寸: %sx%s",
                task.activity.camcorderProfile.videoFrameWidth,
                task.activity.camcorderProfile.videoFrameHeight);
        int quarterTurns = task.activity.cameraHelper.orientation / 90;
        // For example, orientation 90 gives 1 quarter turn, so a 640x480 profile sets a 480x640
        // preview. An orientation of 0 or 180 keeps 640x480.
        if (quarterTurns % 2 == 1) {
            task.activity.mPreview.setCameraPreviewSize(task.activity.camcorderProfile.videoFrameHeight, task.activity.camcorderProfile.videoFrameWidth);
        } else {
            task.activity.mPreview.setCameraPreviewSize(task.activity.camcorderProfile.videoFrameWidth, task.activity.camcorderProfile.videoFrameHeight);
        }
    }
}
