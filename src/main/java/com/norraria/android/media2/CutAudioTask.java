/*
 * Runs on the MediaProcessor executor. Trims an audio file with ffmpeg into mono 22050 Hz audio,
 * then posts CutSuccessTask or CutFailureTask to the handler.
 */
package com.norraria.android.media2;

import android.os.Handler;

import timber.log.Timber;

final class CutAudioTask implements Runnable {
  final String inputPath;
  final int startMs;
  final int endMs;
  final String outputPath;
  final Handler handler;
  final CutCallback callback;

  CutAudioTask(String inputPath, int startMs, int endMs, String outputPath, Handler handler,
      CutCallback callback) {
    this.inputPath = inputPath;
    this.startMs = startMs;
    this.endMs = endMs;
    this.outputPath = outputPath;
    this.handler = handler;
    this.callback = callback;
  }

  public final void run() {
    boolean success = false;
    try {
      // atrim takes seconds, so startMs 1500 and endMs 4000 become atrim=1.5:4.0. Any throw leaves
      // success false.
      success =
          FfmpegRunner.execute("-i", inputPath, "-af", "atrim=" + (((double) startMs) / 1000.0d)
              + ":" + (((double) endMs) / 1000.0d), "-c:a", "libfaac", "-b:a", "96k",
              "-ac", "1", "-ar", "22050", "-v", "error", "-y", outputPath);
    } catch (Throwable throwable) {
      Timber.e(throwable, "FFMPEG cut sound error");
    }
    if (success) {
      handler.post(new CutSuccessTask(this));
    } else {
      handler.post(new CutFailureTask(this));
    }
  }
}
