package com.norraria.android.activities;

import java.util.TimerTask;

 final class MainActProbeStopTask extends TimerTask {
  final MainAct target;

  MainActProbeStopTask(MainAct target) {
    this.target = target;
  }

  /**
   * Runs on the Timer's background thread and only sets the recorder's stop flag.
   */
  @Override public final void run() {
    target.soundtrackRecorder.stopRequested = true;
  }
}
