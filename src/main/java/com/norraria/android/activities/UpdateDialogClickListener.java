/*
 * Confirm handler of the update dialog. It starts the download of the offered version through
 * ConfigAct, then closes the dialog if it is still showing.
 */
package com.norraria.android.activities;

import android.view.View;

import com.norraria.android.module.model.VersionInfo;

final class UpdateDialogClickListener implements View.OnClickListener {

    final com.norraria.android.activities.ConfigUpdateCallback updateCallback;
    final VersionInfo versionInfo;

    UpdateDialogClickListener(com.norraria.android.activities.ConfigUpdateCallback updateCallback, VersionInfo versionInfo) {
        this.updateCallback = updateCallback;
        this.versionInfo = versionInfo;
    }

    @Override
    public final void onClick(View view) {
        updateCallback.activity.startDownload(versionInfo);
        // The null and isShowing checks let this run safely when the dialog is already gone or
        // already dismissed.
        if (updateCallback.activity.dialog != null && updateCallback.activity.dialog.isShowing()) {
            updateCallback.activity.dialog.dismiss();
        }
    }
}
