/*
 * Forwards upload progress to the RecordViewBinder as two flags. The second flag turns true once
 * totalRead reaches totalSize; the first always stays false here, and only
 * WorksRecUploadCallback.success passes true for both.
 */
package com.norraria.android.activities;

import com.norraria.android.api.ProgressListener;
import com.norraria.android.callback.RecordViewBinder;

final class WorksRecUploadProgressListener implements ProgressListener {
    final WorksRecAct activity;
    final RecordViewBinder controller;

    WorksRecUploadProgressListener(WorksRecAct worksRecAct, RecordViewBinder recordViewBinder) {
        this.activity = worksRecAct;
        this.controller = recordViewBinder;
    }

    @Override
    public final void onProgress(long totalRead, long totalSize) {
        // For example, 400 of 1000 bytes sends (false, false) and 1000 of 1000 sends (false,
        // true).
        if (totalRead >= totalSize) {
            this.controller.setState(false, true);
        } else if (totalRead < totalSize) {
            this.controller.setState(false, false);
        }
    }
}
