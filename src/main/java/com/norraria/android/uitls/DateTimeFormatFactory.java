/*
 * Gives each thread its own "yyyy-MM-dd HH:mm:ss" SimpleDateFormat, because SimpleDateFormat
 * instances must not be shared across threads.
 */
package com.norraria.android.uitls;

import java.text.SimpleDateFormat;

/** 中等长度日期和时间格式(yyyy-MM-dd HH:mm:ss) */
final class DateTimeFormatFactory extends ThreadLocal<SimpleDateFormat> {
	@Override
	protected final SimpleDateFormat initialValue() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}
}
