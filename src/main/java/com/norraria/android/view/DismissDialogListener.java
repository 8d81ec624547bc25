/*
 * Click handler that dismisses the stored DialogHelper dialog without cancelling, so no
 * OnCancelListener runs; it does nothing when none is showing.
 */
package com.norraria.android.view;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        if (DialogHelper.currentDialog != null && DialogHelper.currentDialog.isShowing()) {
            DialogHelper.currentDialog.dismiss();
        }
    }
}
