/*
 * Static entry point for media jobs. It reads durations with MediaMetadataRetriever and formats
 * milliseconds as ffmpeg time stamps. It queues audio cuts and video composes on one background
 * thread after making sure FfmpegRunner is set up. Results come back through the given Handler to
 * the caller's callback.
 */
package com.norraria.android.media2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * 视频处理接口
 */
public abstract class MediaProcessor {
  private static ExecutorService executor;

  static {
    Timber.tag("MediaProcessor");
    // One thread runs queued jobs in submission order, so two ffmpeg runs started here never
    // overlap.
    executor = Executors.newSingleThreadExecutor();
  }

  public static long getDuration(String path) {
    MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
    try {
      metadataRetriever.setDataSource(path);
      String duration =
          metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      // Duration is in milliseconds. A null or non-numeric value makes parseLong throw
      // NumberFormatException, which VideoComposeTask catches.
      return Long.parseLong(duration);
    } finally {
      try {
        metadataRetriever.release();
      } catch (IOException e) {
        // Nothing more to free.
      }
    }
  }

  /**
   * Example: 3723456 ms gives second 3723, hour 1, minute 2, second 3 and millisecond 456, so the
   * result is 01:02:03.456.
   */
  public static String formatDuration(long time) {
    long second = time / 1000;
    long hour = second / 3600;
    long minute = (second - hour * 3600) / 60;
    second = second - (hour * 3600 + minute * 60);
    long millisecond = time % 1000;
    return String.format(Locale.US, "%02d:%02d:%02d.%03d", hour, minute, second, millisecond);
  }

  // 截取音频
  public static void cutAudio(Context context, Handler handler, String inputPath,
      String outputPath, int startTime, int endTime, CutCallback callback) {
    // init runs on the caller's thread before the job is queued, and it returns at once after a
    // successful first call.
    FfmpegRunner.init(context);
    executor.execute(new CutAudioTask(inputPath, startTime, endTime, outputPath, handler,
        callback));
  }

  // 混合视频
  public static void processVideo(Context context, Handler handler, String audioPath,
      String videoPath, String outputPath, String coverPath, int rotate, int scaleWidth,
      int scaleHeight, int cropWidth, int cropHeight, ComposeCallback callback,
      boolean hflip) {  // 是否水平翻转
    FfmpegRunner.init(context);
    executor.execute(new VideoComposeTask(rotate, videoPath, hflip, cropWidth, cropHeight,
        scaleWidth, scaleHeight, coverPath, audioPath, outputPath, handler, callback));
  }

}
