/*
 * Counts down a 15 s recording window in 100 ms ticks, shows the remaining seconds to one decimal,
 * and stops the activity's recording when time runs out.
 */
package com.norraria.android.activities;

import android.os.CountDownTimer;

import com.norraria.android.R;

final class RecordCountDownTimer extends CountDownTimer {
    final SoundtrackRecAct activity;

    public RecordCountDownTimer(SoundtrackRecAct activity) {
        super(15000, 100);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.stopRecording();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks do nothing until the countdown label exists.
        if (this.activity.timeDownTv != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(String.format("%.1f 秒", ((double) millisUntilFinished) / 1000.0d));
            this.activity.timeDownTv.setText(stringBuilder.toString());
            // Once 3 s have passed (under 12000 ms left) the record button becomes clickable and
            // white on blue1; before that it stays blue2 and cannot be tapped.
            if (millisUntilFinished < 12000) {
                this.activity.recodeBtn.setBackgroundResource(R.drawable.blue1);
                this.activity.recodeBtn.setTextColor(this.activity.getResources().getColor(android.R.color.white));
                this.activity.recodeBtn.setClickable(true);
                return;
            }
            this.activity.recodeBtn.setBackgroundResource(R.drawable.blue2);
            this.activity.recodeBtn.setTextColor(this.activity.getResources().getColor(R.color.black_8DCBFA));
            this.activity.recodeBtn.setClickable(false);
        }
    }
}
