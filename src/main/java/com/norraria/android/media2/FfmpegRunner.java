/*
 * Copies an ffmpeg binary, a run_pie launcher and a watermark image from the app assets into the
 * private bin directory, then runs ffmpeg as a child process. All state is static, and init must
 * run before execute or getWatermarkPath, since it sets the paths they read. execute merges
 * ffmpeg's error stream into its output, reads all of it, waits for exit, and reports success only
 * for exit code 0.
 */
package com.norraria.android.media2;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * ffmpeg执行器
 */
public final class FfmpegRunner {
  /**
   * Canonical bin directory path, also given to ffmpeg as its library search path.
   */
  private static String binPath;
  private static Context appContext;
  private static String runPiePath;
  /**
   * Set last in init, so it stays null after a failed init and the next init call tries again.
   */
  private static String ffmpegPath;

  private FfmpegRunner() {
  }

  /**
   * Deletes any earlier copy so each init writes the file fresh.
   */
  private static File prepareFile(String name) {
    File file = new File(appContext.getDir("bin", Context.MODE_PRIVATE), name);
    if (file.exists()) {
      file.delete();
    }
    return file;
  }

  public static String getWatermarkPath() {
    return binPath + "/watermark.png";
  }

  public static void init(Context context) {
    if (ffmpegPath != null) {
      return;
    }
    Timber.tag(FfmpegRunner.class.getSimpleName());
    appContext = context;
    File binFile = context.getDir("bin", Context.MODE_PRIVATE);
    try {
      binPath = binFile.getCanonicalPath();
      copyAsset(context.getAssets().open("ffmpeg"), prepareFile("ffmpeg"), "0755");
      copyAsset(context.getAssets().open("watermark.png"), prepareFile("watermark.png"), "0766");
      copyAsset(context.getAssets().open("run_pie"), prepareFile("run_pie"), "0755");
      ffmpegPath = binFile.getCanonicalPath() + "/ffmpeg";
      runPiePath = binFile.getCanonicalPath() + "/run_pie";
    } catch (IOException e) {
      Timber.e(e, "ffmpeg 初始化失败");
      return;
    } catch (InterruptedException e) {
      Timber.e(e, "ffmpeg 初始化失败");
      return;
    }
  }

  /**
   * Copies in 1024-byte chunks until read returns zero or less. It then closes both streams and
   * waits for chmod to set the given mode before returning, so the file is ready when init moves
   * on.
   */
  private static void copyAsset(InputStream inputStream, File outputFile, String mode)
      throws IOException, InterruptedException {
    String outputPath = outputFile.getAbsolutePath();
    OutputStream outputStream = new FileOutputStream(outputFile);
    try {
      byte[] buffer = new byte[1024];
      while (true) {
        int count = inputStream.read(buffer);
        if (count > 0) {
          outputStream.write(buffer, 0, count);
        } else {
          outputStream.close();
          inputStream.close();
          Runtime.getRuntime().exec("chmod " + mode + " " + outputPath).waitFor();
          return;
        }
      }
    } finally {
      // Closes both streams after a failed read or write; a second close does nothing.
      outputStream.close();
      inputStream.close();
    }
  }

  /**
   * The command is run_pie (only on older API levels), the ffmpeg path, then each argument in
   * order; an empty cmd runs ffmpeg alone. Returns false on a nonzero exit code, an IOException or
   * an interruption, and logs the run time in every case.
   */
  public static boolean execute(String... cmd) {
    long startTime = System.currentTimeMillis();
    List<String> command = new ArrayList<>();
    // 旧系统上通过 run_pie 启动 ffmpeg
    if (Build.VERSION.SDK_INT < 16) {
      command.add(runPiePath);
    }
    command.add(ffmpegPath);
    int i = 0;
    if (cmd.length > 0) {
      String[] cmdArr = cmd;
      int length = cmdArr.length;
      while (i < length) {
        String s = cmdArr[i];
        command.add(s);
        i++;
      }
    }
    boolean success = false;
    try {
      ProcessBuilder processBuilder = new ProcessBuilder(command);
      Map<String, String> environment = processBuilder.environment();
      // Lets the dynamic loader find shared libraries placed in the bin directory.
      environment.put("LD_LIBRARY_PATH", binPath);
      processBuilder.redirectErrorStream(true);
      Timber.d("execute: %s", processBuilder.command());
      Process spawnProcess = processBuilder.start();
      InputStream output = spawnProcess.getInputStream();
      String outputText = "";
      BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(output));
      while (true) {
        String readLine = bufferedReader.readLine();
        if (readLine == null) {
          break;
        }
        // Lines are joined with no separator, so output lines a and b are logged as ab.
        outputText = outputText + readLine;
      }
      // Waited for only after its output is read, so ffmpeg never blocks on a full pipe.
      int exitValue = spawnProcess.waitFor();
      Timber.d("running result: %s", outputText);
      if (exitValue == 0) {
        success = true;
      }
    } catch (IOException e) {
      Timber.d(e, "执行失败");
    } catch (InterruptedException e) {
      Timber.d(e, "执行失败");
    } finally {
      long endTime = System.currentTimeMillis();
      Timber.d("ffmpeg运行时间: %s", endTime - startTime);
    }
    return success;
  }
}
