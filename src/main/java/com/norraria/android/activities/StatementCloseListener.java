/*
 * Closes the statement screen by finishing its activity when the attached view is clicked.
 */
package com.norraria.android.activities;

import android.view.View;

final class StatementCloseListener implements View.OnClickListener {
    final StatementAct activity;

    StatementCloseListener(StatementAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
