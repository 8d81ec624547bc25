/*
 * Called when cutting the soundtrack to filePath succeeds. It closes the activity's popup and
 * opens a name input dialog, and UploadConfirmCallback uses the answer to upload that file.
 */
package com.norraria.android.activities;

import com.norraria.android.R;
import com.norraria.android.media2.CutCallback;
import com.norraria.android.view.DialogHelper;

final class UploadPromptCallback implements CutCallback {

    final CutSoundAct activity;
    final String filePath;

    UploadPromptCallback(CutSoundAct activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public final void onSuccess() {
        activity.dismissPopup();
        activity.dialog =
                DialogHelper.createInputDialog(activity, R.string.prompt_string, R.string.cancel, R.string.ok, new UploadConfirmCallback(this));
        activity.dialog.show();
    }
}
