/*
 * Drives the camera for the recording screen from the life of the preview TextureView's surface.
 * When the surface becomes available, it opens the front camera and falls back to the back camera.
 * It then configures the preview, attaches the texture and hands startPreview to a cached thread
 * pool. When the surface is destroyed, it releases the camera. If neither camera opens, the
 * no-permission prompt is shown and the record and flip controls stop taking clicks. All state
 * lives on the shared WorksRecAct's cameraHelper and views.
 */
package com.norraria.android.activities;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;

import com.norraria.android.custom.helper.CameraHelper;
import com.norraria.android.exception.WrappedException;
import com.norraria.android.share.PoolType;
import com.norraria.android.share.ThreadPools;

import java.io.IOException;

import timber.log.Timber;

final class CameraTextureListener implements TextureView.SurfaceTextureListener {
    final WorksRecAct activity;

    CameraTextureListener(WorksRecAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface,
                                                int width, int height) {
        Timber.d("启动相机预览..");
        try {
            CameraHelper cameraHelper = activity.cameraHelper;
            try {
                try {
                    // The front camera is tried first. Any exception from it leads to one retry
                    // with the back camera, and a failure there goes to the outer handler.
                    cameraHelper.openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
                } catch (Exception e) {
                    Timber.w(e, "打开前置摄像头失败，使用后置摄像头");
                    cameraHelper
                            .openCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
                }
            } catch (Throwable e) {
                // walk the cause chain up to the camera service connection failure
                Throwable t = e.getCause();
                while (t != null) {
                    if (org.apache.commons.lang3.StringUtils.contains(t.getMessage(), "Fail to connect to camera service")) {
                        break;
                    }
                    t = t.getCause();
                }
                // A back-camera failure, whether an Exception or an Error, is wrapped so that the
                // single WrappedException catch below handles every case.
                throw new WrappedException(e);
            }
        } catch (WrappedException e) {
            Timber.w(e, "open camera error.");
            // Returning here skips preview setup, so configurePreview and setPreviewTexture only
            // run once a camera has opened.
            activity.mPromptShowNoCameraPermission.setVisibility(View.VISIBLE);
            activity.mStartRecording.setClickable(false);
            activity.mFlipLens.setClickable(false);
            return;
        }
        CameraHelper cameraHelper = activity.cameraHelper;
        // The preview is sized for the helper's current orientation before the texture is
        // attached.
        cameraHelper.configurePreview(activity.mPreview,
                cameraHelper.orientation);
        try {
            // An IOException here is only printed, and startPreview is still scheduled below.
            activity.cameraHelper.camera.setPreviewTexture(activity.mPreview.getCameraPreviewTexture());
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // startPreview runs on a pool thread rather than the UI thread. StartPreviewRunnable does
        // nothing if the camera is gone by then.
        ThreadPools.getPool(PoolType.CACHED).execute(new StartPreviewRunnable(activity));
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Timber.d("销毁相机");
        activity.cameraHelper.releaseCamera();
        // Returning false tells the TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface,
                                                  int width, int height) {
        Timber.d("相机预览Surface改变尺寸");
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
