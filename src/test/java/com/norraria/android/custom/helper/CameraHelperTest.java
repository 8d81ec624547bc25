/*
 * Checks how CameraHelper sets up the preview in Robolectric. Each case registers one shadow
 * camera with a chosen facing and mount angle, plus a 640x480 recording profile. It then reads
 * back the display orientation set on the camera and the preview size given to VideoPreviewView.
 * The expected turns are the mount angle for a back camera and its mirror, 360 minus the angle,
 * for a front one.
 */
package com.norraria.android.custom.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import com.norraria.android.Harness;
import com.norraria.android.view.VideoPreviewView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

public class CameraHelperTest extends Harness {

    @Test
    public void turnsTheDisplayByTheCameraOrientationMirroredForTheFrontCamera() {
        // the back camera mounted at 90°, the front one at 270°, then a front one at 90°
        assertEquals("90 480x640", preview(Camera.CameraInfo.CAMERA_FACING_BACK, 90));
        assertEquals("90 480x640", preview(Camera.CameraInfo.CAMERA_FACING_FRONT, 270));
        assertEquals("270 480x640", preview(Camera.CameraInfo.CAMERA_FACING_FRONT, 90));
        // At 0 nothing turns, so the view keeps the profile's 640x480; at 90 or 270 width and
        // height swap to 480x640.
        assertEquals("0 640x480", preview(Camera.CameraInfo.CAMERA_FACING_BACK, 0));
    }

    /** Opens the only camera (of that facing and orientation) and answers the display turn and the view's size. */
    static String preview(int facing, int orientation) {
        // The shadow camera list is static, so it is cleared before each case, leaving this camera
        // as id 0 and the only one.
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(0, info);
        // A 480p profile for camera 0: MPEG-4 with H.264 at 640x480 and 30 fps, with AAC audio;
        // only its 640x480 frame shows in the answer.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                0, CamcorderProfile.QUALITY_480P, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                2000000, 30, 640, 480, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        CameraHelper helper = new CameraHelper();
        helper.openCamera(facing);
        VideoPreviewView view = new VideoPreviewView(RuntimeEnvironment.getApplication(), null);
        helper.configurePreview(view, helper.orientation);
        // previewWidth and previewHeight are read by reflection.
        return shadowOf(helper.camera).getDisplayOrientation() + " " + ReflectionHelpers.getField(view, "previewWidth")
                + "x" + ReflectionHelpers.getField(view, "previewHeight");
    }
}
