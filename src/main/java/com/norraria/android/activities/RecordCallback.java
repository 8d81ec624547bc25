/*
 * Receives the result of composing a recorded video. On success it plays a preview of the new
 * file, closes the loading popup and stores both files and the dimensions on WorksRecAct. On
 * failure it sets the activity's state to 2 and shows an unknown-error toast.
 */
package com.norraria.android.activities;

import com.norraria.android.R;
import com.norraria.android.media2.ComposeCallback;
import com.norraria.android.uitls.ToastUtils;

import java.io.File;

final class RecordCallback implements ComposeCallback {

    final StopRecordRunnable stopRunnable;
    final File videoFile;
    final File imageFile;

    RecordCallback(StopRecordRunnable stopRunnable, File videoFile, File imageFile) {
        this.stopRunnable = stopRunnable;
        this.videoFile = videoFile;
        this.imageFile = imageFile;
    }

    @Override
    public final void onSuccess(int vWidth, int vHeight) {
        // Playback only starts for a file that exists, but the fields below are stored either way.
        if (videoFile != null && videoFile.exists()) {
            stopRunnable.activity.playPreview(videoFile);
        }
        // The field is cleared after dismissal, so StopRecordRunnable creates a fresh popup next
        // time.
        if (stopRunnable.activity.confirmPopupWindow != null && stopRunnable.activity.confirmPopupWindow.isShowing()) {
            stopRunnable.activity.confirmPopupWindow.dismiss();
            stopRunnable.activity.confirmPopupWindow = null;
        }
        stopRunnable.activity.rawVideoFile = videoFile;
        stopRunnable.activity.uploadVideoFile = imageFile;
        stopRunnable.activity.videoWidth = vWidth;
        stopRunnable.activity.videoHeight = vHeight;
    }

    @Override
    public final void onFailure() {
        stopRunnable.activity.setState(2);
        ToastUtils.showToast(stopRunnable.activity, R.string.unknow_error);
    }
}
