/*
 * Background task that polls the fragment's recorder for its peak amplitude about every
 * millisecond and publishes each reading, looping until the fragment clears keepSampling.
 */
package com.norraria.android.fragment;

import android.os.AsyncTask;

final class AmplitudeTask extends AsyncTask<String, Integer, String> {
    final RecodeFragment fragment;

    AmplitudeTask(RecodeFragment fragment) {
        this.fragment = fragment;
    }

    private String sampleAmplitude() {
        while (fragment.keepSampling) {
            try {
                Thread.sleep(1L);
                publishProgress(fragment.recorder.getMaxAmplitude());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Restored to true on exit, so the next take's task is not stopped at once.
        fragment.keepSampling = true;
        return null;
    }

    @Override
    protected final String doInBackground(String[] params) {
        return sampleAmplitude();
    }

    @Override
    protected final void onProgressUpdate(Integer[] values) {
        super.onProgressUpdate(values);
        values[0].intValue();
    }
}
