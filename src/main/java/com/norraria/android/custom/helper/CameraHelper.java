/*
 * Opens an Android Camera by facing direction, chooses a camcorder profile (720p, else 480p), then
 * sets picture size, preview size, display orientation and focus mode. openCamera must run before
 * configurePreview, which reads camera, facing and profile.
 */
package com.norraria.android.custom.helper;

import android.hardware.Camera;
import android.media.CamcorderProfile;

import com.norraria.android.uitls.CameraSizeFinder;
import com.norraria.android.view.VideoPreviewView;

import java.util.List;

import timber.log.Timber;

public final class CameraHelper {
    /**
     * 相机
     */
    public Camera camera;

    /**
     * facing is a CameraInfo.CAMERA_FACING_* value; orientation is the sensor mount angle reported
     * by CameraInfo.
     */
    public int facing, orientation;

    /**
     * 相机配置
     */
    public Camera.Parameters parameters;

    /**
     * camera profile
     */
    public CamcorderProfile profile;

    /**
     * 预览大小
     */
    public Camera.Size previewSize;

    public void releaseCamera() {
        // Does nothing when no camera is open; nulling the field makes a second call a no-op.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public void openCamera(int facing) {
        // 摄像头初始化

        int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        // Releases first, so if no camera has the requested facing the helper ends with camera
        // null.
        releaseCamera();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                // The local variable shadows the field, so releaseCamera below acts on the field,
                // not on the camera just opened.
                Camera camera = Camera.open(i);
                releaseCamera();

                this.camera = camera;
                this.facing = facing;
                orientation = cameraInfo.orientation;

                this.facing = facing;
                Timber.i("camera facing: %s orientation: %s", cameraInfo.facing, cameraInfo.orientation);

                try {
                    // CamcorderProfile.get can throw on some devices; the Throwable is logged and
                    // the 480p fallback is tried when profile is still null.
                    profile = CamcorderProfile.get(i, CamcorderProfile.QUALITY_720P);
                } catch (Throwable e) {
                    Timber.e(e, "获取相机profile失败: 720p");
                }

                if (profile == null) {

                    try {
                        profile = CamcorderProfile.get(i, CamcorderProfile.QUALITY_480P);
                    } catch (Throwable e) {
                        Timber.e(e, "获取相机profile失败: 480p");
                    }
                }

                // Only the first camera with a matching facing is used.
                break;
            }
        }
    }

    public void configurePreview(VideoPreviewView previewView, int rotation) {
        parameters = camera.getParameters();


        Timber.d("计算最优照片尺寸");
        // Picture and preview sizes are both matched to the profile's video frame width and
        // height.
        Camera.Size pictureSize = CameraSizeFinder.getInstance().findBestSize(parameters.getSupportedPictureSizes(), profile.videoFrameWidth, profile.videoFrameHeight);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);

        Timber.d("计算最优预览尺寸");
        /// 计算合适的相机分辨率
        previewSize = CameraSizeFinder.getInstance().findBestSize(parameters.getSupportedPreviewSizes(), profile.videoFrameWidth, profile.videoFrameHeight);
        parameters.setPreviewSize(previewSize.width, previewSize.height);

        Timber.d("计算最优视频尺寸");

        List<int[]> supportedPreviewFpsRanges = parameters.getSupportedPreviewFpsRange();
        Timber.d("fps");
        for (int[] range : supportedPreviewFpsRanges) {
            Timber.d("fps: %s-%s", range[0], range[1]);
        }

        // rotation is in degrees; 0 or 180 gives an even quotient and keeps the size, while 90 or
        // 270 swaps it, e.g. preview 1280x720 at rotation 90 gives the view 720x1280.
        if ((rotation / 90) % 2 == 0) {
            previewView.setCameraPreviewSize(previewSize.width, previewSize.height);
        } else {
            previewView.setCameraPreviewSize(previewSize.height, previewSize.width);
        }

        Timber.d("picture size: %sx%s, preview size: %sx%s, rotation: %s",
                pictureSize.width, pictureSize.height, previewSize.width, previewSize.height, rotation);

        // Fixed at 0, so the display orientation depends only on rotation.
        int surfaceRotation = 0;

        int result;
        // Front camera example: rotation 90 gives result 90, then (360 - 90) % 360 = 270; rotation
        // 0 stays 0.
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (surfaceRotation + rotation) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            // Back camera example: rotation 90 gives (0 + 90 + 360) % 360 = 90; the +360 keeps the
            // sum non-negative.
            result = (surfaceRotation + rotation + 360) % 360;
        }

        camera.setDisplayOrientation(result);

        // Continuous-video focus is set only when the device lists it; otherwise the default mode
        // stays.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }

        // Sizes and focus mode take effect only here, in one setParameters call.
        camera.setParameters(parameters);
    }

}
