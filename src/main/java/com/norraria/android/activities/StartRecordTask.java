/*
 * Starts the recorder on a background thread. On success it posts the preview resize to the main
 * handler and sets the flags StopRecordRunnable checks: needsCameraSetup to true and isRecording
 * to false. On failure it releases the recorder.
 */
package com.norraria.android.activities;

import android.os.AsyncTask;

final class StartRecordTask extends AsyncTask<Object, Object, Object> {
    final WorksRecAct activity;

    StartRecordTask(WorksRecAct activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Boolean started = Boolean.FALSE;
        if (activity.startRecorder()) {
            activity.mainHandler.post(new PreviewSizeRunnable(this));
            activity.needsCameraSetup = true;
            activity.isRecording.set(false);
            started = true;
        } else {
            activity.releaseRecorder();
        }
        return started;
    }

    @Override
    protected final void onPostExecute(Object startSuccess) {
        // The Boolean returned by doInBackground is unboxed here, and false, meaning a failed
        // start, finishes the activity.
        if (!(Boolean) startSuccess) {
            activity.finish();
        }
    }
}
