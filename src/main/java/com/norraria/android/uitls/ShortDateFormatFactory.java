/*
 * Holds a per-thread "MM-dd HH:mm" SimpleDateFormat, created lazily on each thread's first get().
 */
package com.norraria.android.uitls;

import java.text.SimpleDateFormat;

/** 短日期格式(MM-dd HH:mm) */
final class ShortDateFormatFactory extends ThreadLocal<SimpleDateFormat> {
	@Override
	protected final SimpleDateFormat initialValue() {
		return new SimpleDateFormat("MM-dd HH:mm");
	}
}
