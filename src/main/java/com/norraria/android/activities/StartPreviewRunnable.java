/*
 * Starts the camera preview on a pool thread. It does nothing when WorksRecAct's helper or its
 * camera is null at run time.
 */
package com.norraria.android.activities;

import com.norraria.android.custom.helper.CameraHelper;

final class StartPreviewRunnable implements Runnable {

    final WorksRecAct activity;

    StartPreviewRunnable(WorksRecAct activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CameraHelper cameraHelper = activity.cameraHelper;
        if (cameraHelper == null || cameraHelper.camera == null) {
            return;
        }
        cameraHelper.camera.startPreview();
    }
}
