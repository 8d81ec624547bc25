/*
 * Builds files for cache, temp, music and camera video under a storage root. The root is the
 * "Hehe" folder on external storage when that is mounted, and otherwise a "Hehe" path in the app's
 * private files area. Directories are created on demand with mkdirs, and names come from
 * createFileName with a timestamp precise to the second. copyFile copies a file given by name into
 * a target file.
 */
package com.norraria.android.uitls;

import android.os.Environment;

import com.norraria.android.HeheApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import org.apache.commons.io.IOUtils;

/**
 * 封装一下常用的sd卡操作，统一放这里来做
 * 
 */
public final class StorageUtils {
	public static File getCacheDir() {
		File ret = new File(getStorageDir(), "app/.cache");
		if (!ret.exists()) {
			ret.mkdirs();
		}
		return ret;
	}

	public static File getCameraVideoFile(String extension)
			throws StorageUnavailableException {
		// Video files need mounted external storage and have no private fallback, so callers must
		// handle StorageUnavailableException.
		if (!Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState()))
			throw new StorageUnavailableException();
		File dir = new File(Environment.getExternalStorageDirectory(),
				"DCIM/Camera");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// For "mp4" this gives a name like "MOV_<yyyyMMdd_HHmmss>.mp4" under DCIM/Camera.
		File file = new File(dir, createFileName("MOV_", extension));
		if (file.exists()) {
			// If the name is taken, the suffix is passed as the extension, so i=2 yields
			// "MOV_<timestamp>.-2.mp4". Suffixes 2 through 99999 are tried, and if every one
			// exists the last candidate is returned anyway.
			for (int i = 2; i < 100000; i++) {
				file = new File(dir, createFileName("MOV_", "-" + i + "."
						+ extension));
				if (!file.exists()) {
					break;
				}
			}
		}
		return file;
	}

	/**
	 * 创建临时文件
	 * 
	 * @param extension
	 *            文件扩展名
	 * @return 创建的文件
	 * @throws IOException
	 *             创建失败的话抛出异常
	 */
	public static File createTempFile(String extension) throws IOException {
		File dir = new File(getStorageDir(), "app/.tmp");
		if (!dir.exists())
			dir.mkdirs();
		// File.createTempFile puts a generated part between "tmp" and the suffix and creates the
		// file empty, so two calls never return the same file.
		return File.createTempFile("tmp", "." + extension, dir);
	}

	/**
	 * 获取背景音乐文件
	 * 
	 * @param extension
	 *            文件扩展名
	 * @return 背景音乐文件
	 */
	public static File getMusicFile(String extension) {

		File dir = new File(getStorageDir(), "Music");
		if (!dir.exists())
			dir.mkdirs();
		// Only the path is built here and no file is created, so two calls within the same second
		// return the same path.
		File file = new File(dir, createFileName("BGM_", extension));
		return file;
	}

	/**
	 * 如果存在sd卡， 返回sd卡下的应用目录路径
	 * 
	 * 否则返回应用程序私有文件目录下的路径
	 * 
	 * @return 返回应用存储目录路径
	 */
	public static String getStorageDir() {
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState()))
			return Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/Hehe";
		else
			return HeheApplication.getAppContext()
					.getFileStreamPath("Hehe").getAbsolutePath();
	}

	public static String createFileName(String prefix, String extension) {
		// DateFormatUtils formats in the device's default time zone.
		return prefix + org.apache.commons.lang3.time.DateFormatUtils.format(new Date(), "yyyyMMdd_HHmmss")
				+ "." + extension;
	}

	/**
	 * 拷贝文件
	 * 
	 * @param fileName
	 *            源文件名
	 * @param target
	 *            目标文件
	 * @throws IOException
	 *             拷贝失败时抛出异常
	 */
	public static void copyFile(String fileName, File target)
			throws IOException {
		// target must have a parent path component; otherwise getParentFile returns null and this
		// line throws.
		File parent = target.getParentFile();
		if (!parent.exists()) {
			parent.mkdirs();
		}

		FileOutputStream out = null;
		FileInputStream in = null;
		try {
			// Opening the target first truncates it, even if the source then fails to open.
			out = new FileOutputStream(target);
			in = new FileInputStream(fileName);
			IOUtils.copy(in, out);
		} finally {
			// closeQuietly accepts null and ignores close errors, which covers a stream whose
			// constructor threw.
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(out);
		}
	}
}
