/*
 * Orders camera sizes by width alone, ascending, and CameraSizeFinder sorts with it before it
 * searches.
 */
package com.norraria.android.uitls;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Size比较
 * 
 */
public final class SizeComparator implements Comparator<Camera.Size> {

	/** CameraSizeFinder */
	final CameraSizeFinder owner;

	/**
	 * @param cameraSizeFinder
	 *            所属的查找器
	 */
	public SizeComparator(CameraSizeFinder cameraSizeFinder) {
		this.owner = cameraSizeFinder;
	}

	/** 按宽度升序比较 */
	@Override
	public final int compare(Camera.Size lhs, Camera.Size rhs) {
		// Equal widths compare as 0 whatever the heights, and Collections.sort is stable, so such
		// sizes keep their input order.
		return lhs.width == rhs.width ? 0 : ((lhs.width > rhs.width) ? 1 : -1);
	}
}
