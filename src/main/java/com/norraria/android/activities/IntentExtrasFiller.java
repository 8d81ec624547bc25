/*
 * Puts the recorder held by the export task's activity into an outgoing intent under the extra key
 * recode_sound_file.
 */
package com.norraria.android.activities;

import android.content.Intent;

import com.norraria.android.IntentCustomizer;

final class IntentExtrasFiller implements IntentCustomizer {
    final WavExportTask task;

    IntentExtrasFiller(WavExportTask task) {
        this.task = task;
    }

    @Override
    public void customize(Intent intent) {
        intent.putExtra("recode_sound_file", this.task.activity.audioRecorder);
    }
}
