/*
 * Click handler that cancels the dialog held in DialogHelper.currentDialog, and does nothing when
 * none exists or none is showing.
 */
package com.norraria.android.view;

import android.view.View;

final class CancelDialogListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        if (DialogHelper.currentDialog != null && DialogHelper.currentDialog.isShowing()) {
            DialogHelper.currentDialog.cancel();
        }
    }
}
