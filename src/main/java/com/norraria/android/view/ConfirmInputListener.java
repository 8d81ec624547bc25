/*
 * Confirm-button handler for the input dialog: it reads the field's text on each click and reports
 * it to the ValueListener it was built with.
 */
package com.norraria.android.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.norraria.android.callback.ValueListener;

final class ConfirmInputListener implements View.OnClickListener {
    
    final EditText            input;
    final ValueListener callback;
    
    ConfirmInputListener(EditText input, ValueListener callback) {
        this.input = input;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // TextUtils.isEmpty is true only for null or zero length, so a single space goes to
        // setValue; only empty input clears and dismisses currentDialog.
        String value = this.input.getText().toString();
        if (TextUtils.isEmpty(value)) {
            this.callback.clear();
            DialogHelper.currentDialog.dismiss();
        } else {
            this.callback.setValue(value);
        }
    }
}
