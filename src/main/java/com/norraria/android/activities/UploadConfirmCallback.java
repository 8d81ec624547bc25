/*
 * Listener for the naming dialog of a cut soundtrack. clear closes the dialog and popup and
 * reports that a file name is required. setValue closes the dialog, shows a loading popup and
 * uploads the cut file as m4a with the entered name and the selected length.
 * UploadResponseCallback handles the reply.
 */
package com.norraria.android.activities;

import com.norraria.android.R;
import com.norraria.android.callback.ValueListener;
import com.norraria.android.uitls.ToastUtils;
import com.norraria.android.view.DialogHelper;

import java.io.File;

import retrofit.mime.TypedFile;

final class UploadConfirmCallback implements ValueListener {

    final UploadPromptCallback promptCallback;

    UploadConfirmCallback(UploadPromptCallback promptCallback) {
        this.promptCallback = promptCallback;
    }

    @Override
    public final void clear() {
        promptCallback.activity.dialog.dismiss();
        promptCallback.activity.dismissPopup();
        ToastUtils.showToast(promptCallback.activity, R.string.file_name_not_null);
    }

    @Override
    public final void setValue(Object text) {
        String input = (String) text;
        promptCallback.activity.dialog.dismiss();
        // UploadResponseCallback dismisses this popup on any answer.
        promptCallback.activity.secondaryPopup = DialogHelper.createLoadingPopup(promptCallback.activity);
        TypedFile file = new TypedFile("application/octet-stream", new File(promptCallback.filePath));
        // The length is endPosition minus startPosition: for example, positions 2000 and 9000 send
        // 7000, in the units RangeChangeListener stores.
        promptCallback.activity.mSoundtrackApi.sendSoundtrack(file, promptCallback.activity.endPosition - promptCallback.activity.startPosition, "m4a",
                input, new UploadResponseCallback(this, promptCallback.activity));
    }
}
