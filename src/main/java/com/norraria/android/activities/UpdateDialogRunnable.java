/*
 * Runs on ConfigAct's main-thread handler to show the result of the version check. A new version
 * opens a cancel/OK prompt whose OK button starts the download through UpdateDialogClickListener.
 * When there is no new version, a toast is shown instead. The dialog is stored on the activity so
 * the click listener can dismiss it.
 */
package com.norraria.android.activities;

import com.norraria.android.R;
import com.norraria.android.module.model.VersionInfo;
import com.norraria.android.uitls.ToastUtils;
import com.norraria.android.view.DialogHelper;

final class UpdateDialogRunnable implements Runnable {

    final com.norraria.android.activities.ConfigUpdateCallback updateCallback;
    final com.norraria.android.module.ApiResponse apiResponse;

    UpdateDialogRunnable(com.norraria.android.activities.ConfigUpdateCallback updateCallback, com.norraria.android.module.ApiResponse apiResponse) {
        this.updateCallback = updateCallback;
        this.apiResponse = apiResponse;
    }

    @Override
    public final void run() {
        // The reply's data is cast to VersionInfo and read without a null check, so a successful
        // reply must carry one.
        VersionInfo versionInfo = (VersionInfo) apiResponse.data;
        if (versionInfo.hasNewVersion) {
            updateCallback.activity.dialog = DialogHelper.createPromptDialogWithText(updateCallback.activity, updateCallback.activity.getResources().getString(R.string.prompt_string), updateCallback.activity.getResources().getString(R.string.check_new_version_update_str), updateCallback.activity.getResources().getString(R.string.cancel), updateCallback.activity.getResources().getString(R.string.ok), new UpdateDialogClickListener(this.updateCallback, versionInfo));
            updateCallback.activity.dialog.show();
        } else {
            ToastUtils.showToast(updateCallback.activity, R.string.new_version_str);
        }
    }
}
