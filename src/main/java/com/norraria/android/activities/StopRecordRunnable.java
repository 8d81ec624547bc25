/*
 * Ends a recording and hands it to MediaProcessor. It only proceeds when StartRecordTask left
 * needsCameraSetup true and isRecording false, and it stops and releases the recorder. It then
 * creates a temporary video file and a JPG path under Pictures in storage. It derives square
 * encoding dimensions and a 480-based scaling size from the camcorder profile. Finally it sets
 * state 2, shows a loading popup and starts processing, with RecordCallback receiving the result.
 */
package com.norraria.android.activities;

import com.norraria.android.R;
import com.norraria.android.media2.MediaProcessor;
import com.norraria.android.uitls.StorageUtils;
import com.norraria.android.uitls.ToastUtils;
import com.norraria.android.view.DialogHelper;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

final class StopRecordRunnable implements Runnable {

    final WorksRecAct activity;

    StopRecordRunnable(WorksRecAct activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Timber.w("视频录制完成，开始压缩处理..");
        // needsCameraSetup is cleared below, so a second run returns here and the recorder is
        // stopped only once per recording.
        if (!activity.needsCameraSetup) {
            return;
        }
        if (activity.isRecording.get()) {
            return;
        }
        if (activity.mediaRecorder != null) {
            activity.mediaRecorder.stop();
            activity.releaseRecorder();
        }
        activity.needsCameraSetup = false;
        File dst;
        try {
            // If the temporary file cannot be created, a toast is shown and processing is skipped,
            // even though the recorder has already been stopped.
            dst = StorageUtils.createTempFile("mov");
        } catch (IOException e) {
            ToastUtils.showToast(activity, R.string.write_file_failure);
            return;
        }
        File picturesDir =
                new File(StorageUtils.getStorageDir(), "Pictures");
        if (!picturesDir.exists()) {
            picturesDir.mkdirs();
        }
        File imageFile = new File(picturesDir, StorageUtils.createFileName("IMG_", "jpg"));
        int videoEncodingWidth = activity.camcorderProfile.videoFrameWidth;
        int videoEncodingHeight = activity.camcorderProfile.videoFrameHeight;
        // crop the longer side so the frame becomes square
        if (videoEncodingWidth / (videoEncodingHeight + 0f) > 1) {
            videoEncodingWidth = (int) (videoEncodingHeight * 4 / 4f);
        } else {
            videoEncodingHeight = (int) (videoEncodingWidth * 4 / 4f);
        }
        int tempWidth = 480;
        int tempHeight = 480;
        // With both sides now equal, the else branch runs and gives 480 * 480 / 480f = 480, so the
        // scaling size stays 480x480.
        if (videoEncodingWidth > videoEncodingHeight) {
            tempWidth = (int) (tempWidth * videoEncodingWidth / (videoEncodingHeight + 0f));
        } else {
            tempHeight = (int) (tempHeight * videoEncodingHeight / (videoEncodingWidth + 0f));
        }
        activity.setState(2);

        // A popup still held from before is reused; RecordCallback dismisses it and sets the field
        // to null when processing succeeds.
        if (activity.confirmPopupWindow == null) {
            activity.confirmPopupWindow = DialogHelper.createLoadingPopup(activity);
        }
        // RecordCallback gets dst and imageFile so the results can be stored on the activity.
        MediaProcessor.processVideo(activity, activity.mainHandler,
                activity.soundRecFilePath, activity.outputPath,
                dst.getAbsolutePath(), imageFile.getAbsolutePath(),
                activity.cameraHelper.orientation, tempWidth, tempHeight, videoEncodingWidth, videoEncodingHeight, new RecordCallback(this, dst, imageFile), activity.isFrontCamera);
    }
}
