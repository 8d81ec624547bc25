/*
 * Lazy singleton that picks a camera size from a list. It sorts the list by ascending width with
 * SizeComparator, then returns an exact match if there is one. Otherwise it returns the first size
 * whose shorter side reaches the desired shorter side, and failing that the widest size.
 */
package com.norraria.android.uitls;

import android.hardware.Camera;

import timber.log.Timber;

import java.util.Collections;
import java.util.List;

/**
 * 相机界面可用拍摄像素显示处理类
 * 
 */
public final class CameraSizeFinder {
	/** 当前类的实例 */
	private static CameraSizeFinder instance = null;
	/** SizeComparator */
	private SizeComparator sizeComparator;

	/**
	 * 私有构造方法
	 */
	private CameraSizeFinder() {
		this.sizeComparator = new SizeComparator(this);
	}

	/**
	 * 得到类实例
	 * 
	 * @return 单例对象
	 */
	public static CameraSizeFinder getInstance() {
		if (instance == null) {
			instance = new CameraSizeFinder();
		}
		return instance;
	}

	/**
	 * 找到合适的大小
	 * 
	 * @param sizes
	 *            可用尺寸
	 * @param desireWidth
	 *            期望宽度
	 * @param desireHeight
	 *            期望高度
	 * @return 选中的尺寸, sizes为null时返回null
	 */
	public final Camera.Size findBestSize(List<Camera.Size> sizes,
			int desireWidth, int desireHeight) {
		if (sizes != null) {
			// The sort reorders the caller's list in place.
			Collections.sort(sizes, this.sizeComparator);
			for (Camera.Size size : sizes) {
				Timber.d("可用的尺寸: %sx%s", size.width, size.height);
			}
			for (Camera.Size size : sizes) {
				if ((size.width == desireWidth) && (size.height == desireHeight)) {
					Timber.i("找到最匹配的尺寸: %sx%s", desireWidth, desireHeight);
					return size;
				}
			}
			// Example: for a desired 1280x720 and a sorted list [640x480, 1024x768, 1920x1080],
			// 1024x768 is chosen because 768 >= 720.
			for (Camera.Size size : sizes) {
				if (Math.min(size.width, size.height) >= Math.min(desireWidth,
						desireHeight)) {
					Timber.i("最终设置图片尺寸: %sx%s", size.width, size.height);
					return size;
				}
			}
			// The last entry is the widest; an empty list throws IndexOutOfBoundsException here.
			return sizes.get(sizes.size() - 1);
		}
		return null;
	}
}
