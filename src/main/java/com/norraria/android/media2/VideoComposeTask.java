/*
 * Builds a finished video with two ffmpeg runs on the MediaProcessor executor. Both runs use the
 * same crop, scale, rotate and optional horizontal flip filters, and crop and scale sizes are
 * rounded up to even numbers, so 481 becomes 482. The first run saves the single frame at 1.01
 * seconds as the thumbnail. The second takes sound from the audio file and picture from the video,
 * overlays FfmpegRunner's watermark in the bottom-right corner, and writes an mp4 with libx264
 * video. The outcome goes to the handler as a ComposeResultTask carrying both flags.
 */
package com.norraria.android.media2;

import android.os.Handler;

import timber.log.Timber;

final class VideoComposeTask implements Runnable {
  final int rotation;
  final String videoPath;
  final boolean flip;
  final int cropWidth;
  final int cropHeight;
  final int scaleWidth;
  final int scaleHeight;
  final String thumbnailPath;
  final String audioPath;
  final String outputPath;
  final Handler handler;
  final ComposeCallback callback;

  VideoComposeTask(int rotation, String videoPath, boolean flip, int cropWidth, int cropHeight,
      int scaleWidth, int scaleHeight, String thumbnailPath, String audioPath, String outputPath,
      Handler handler, ComposeCallback callback) {
    this.rotation = rotation;
    this.videoPath = videoPath;
    this.flip = flip;
    this.cropWidth = cropWidth;
    this.cropHeight = cropHeight;
    this.scaleWidth = scaleWidth;
    this.scaleHeight = scaleHeight;
    this.thumbnailPath = thumbnailPath;
    this.audioPath = audioPath;
    this.outputPath = outputPath;
    this.handler = handler;
    this.callback = callback;
  }

  public final void run() {
    // Odd quarter turns count as vertical: 90 and 270 give true, 0 and 180 give false. For -90, -1
    // % 2 is -1, so it gives false.
    boolean isVerticalVideo = (rotation / 90) % 2 == 1;
    String scale;
    // For a vertical turn, the rotate filter's output takes the input height as its width and the
    // input width as its height, so the turned frame is not clipped.
    if (isVerticalVideo) {
      scale = "oh=iw:ow=ih";
    } else {
      scale = "oh=ih:ow=iw";
    }
    // 裁剪和缩放的宽高取偶数
    boolean thumbnailSuccess = FfmpegRunner.execute("-i", videoPath, "-metadata:s:v", "rotate='0'", "-vf",
        String.format(
            "[in] crop=%d:%d [crop]; [crop] scale=%d:%d [scale]; [scale] rotate=%d*PI/180:%s "
                + (flip ? "[r]; [r] hflip[out]" : "[out]"),
            cropWidth % 2 == 1 ? cropWidth + 1 : cropWidth,
            cropHeight % 2 == 1 ? cropHeight + 1 : cropHeight,
            scaleWidth % 2 == 1 ? scaleWidth + 1 : scaleWidth,
            scaleHeight % 2 == 1 ? scaleHeight + 1 : scaleHeight,
            rotation, scale), "-ss", "00:00:01.01", "-vframes", "1",
        "-qscale:v", "2", "-v", "error", "-y", thumbnailPath);
    // The thumbnail flag is kept and passed on, while the merge below runs whatever that flag is.
    long videoTime;
    long audioTime;
    try {
      videoTime = MediaProcessor.getDuration(videoPath);
      audioTime = MediaProcessor.getDuration(audioPath);
    } catch (RuntimeException e) {
      // An unreadable file or one without a duration fails the job.
      Timber.e(e, "读取文件时长失败");
      // Merge is reported as failed here, and the thumbnail flag passes through unchanged.
      handler.post(new ComposeResultTask(this, false, thumbnailSuccess, isVerticalVideo));
      return;
    }
    Timber.d("文件播放长度: audio=%s, video=%s", audioTime, videoTime);
    // -ss comes before the video's -i, so it seeks that input. A 12000 ms video and 10000 ms audio
    // give 00:00:02.000, skipping the first two seconds of video; a longer audio clamps the offset
    // to zero.
    boolean mergeSuccess =
        FfmpegRunner.execute(
            "-i",
            audioPath,
            "-ss",
            MediaProcessor.formatDuration(Math.max(videoTime - audioTime, 0L)),
            "-i",
            videoPath,
            "-map",
            "0:a",
            "-map",
            "1:v",
            "-metadata:s:v",
            "rotate='0'",
            "-vf",
            String.format(
                "[in] crop=%d:%d [crop]; [crop] scale=%d:%d [scale]; [scale] rotate=%d*PI/180:%s "
                    + (flip ? "[r]; [r] hflip[rotate]" : "[rotate]")
                    + "; movie=0:png:filename=%s [wm];[rotate][wm] overlay=main_w-overlay_w:main_h-overlay_h [out]",
                cropWidth % 2 == 1 ? cropWidth + 1 : cropWidth,
                cropHeight % 2 == 1 ? cropHeight + 1 : cropHeight,
                scaleWidth % 2 == 1 ? scaleWidth + 1 : scaleWidth,
                scaleHeight % 2 == 1 ? scaleHeight + 1 : scaleHeight,
                rotation, scale, FfmpegRunner.getWatermarkPath()), "-c:a",
            "libfaac", "-b:a", "96k", "-ac", "1", "-ar", "22050", "-f", "mp4", "-c:v", "libx264",
            "-b:v", "800k", "-preset", "superfast", "-profile:v", "main", "-level", "3.1",
            "-movflags", "+faststart", "-v", "error", "-y", outputPath);
    handler.post(new ComposeResultTask(this, mergeSuccess, thumbnailSuccess, isVerticalVideo));
  }
}
