/*
 * String helpers: a blank check, an MD5 hex digest and capitalization. A private stringOf turns
 * streams, readers, arrays and collections into text, joining elements with ", " and recursing
 * into nested elements.
 */
package com.norraria.android.uitls;

import android.annotation.SuppressLint;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * 字符串操作工具类
 * <p>
 * 包含将数组或集合中的元素用逗号分隔连接的方法<br>
 * 以及按线程保存的常用日期格式
 * 
 */
@SuppressLint("SimpleDateFormat")
public final class StringUtils {
	/** 中等长度日期和时间格式(yyyy-MM-dd HH:mm:ss) */
	private static final ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT = new DateTimeFormatFactory();
	/** 短日期格式(MM-dd HH:mm) */
	private static final ThreadLocal<SimpleDateFormat> SHORT_DATE_FORMAT = new ShortDateFormatFactory();

	/** 判断字符串是否不为null且不全是空白字符 */
	public static boolean isNotBlank(String str) {
		// trim() strips every character up to and including space, so "  \t" counts as blank.
		return str != null && str.trim().length() > 0;
	}

	/** 以4096个字符为缓冲, 将reader中的全部字符写到writer, 返回写入的字符数 */
	private static long copy(Reader input, Writer output) {
		try {
			char[] buffer = new char[4096];
			long count = 0;
			int n;

			// read returns -1 at end of input, and n may be smaller than the buffer, so only n
			// chars are written.
			while (-1 != (n = input.read(buffer))) {
				output.write(buffer, 0, n);
				count += n;
			}
			return count;
		} catch (IOException e) {
			// Wrapping in an unchecked exception lets stringOf avoid declaring IOException.
			throw new RuntimeException(e);
		}
	}

	/**
	 * 复制字符流, 字符数超过int范围时返回-1
	 */
	private static int copyCount(Reader input, Writer output) {
		long count = copy(input, output);
		// A count above Integer.MAX_VALUE becomes -1, but the text has already been written;
		// stringOf ignores this return value.
		if (count > Integer.MAX_VALUE) {
			return -1;
		}
		return (int) count;
	}

	public static String md5(String s) {
		try {
			// Returns the digest of the string's UTF-8 bytes as 32 lowercase hex characters.
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// Negative bytes sign-extend, so -85 gives "ffffffab" and the last two chars "ab"
				// are kept; 10 gives "a", padded to "0a".
				String hex = Integer.toHexString(b);
				if (hex.length() == 1) {
					sb.append('0');
					sb.append(hex.charAt(hex.length() - 1));
				} else {
					sb.append(hex.substring(hex.length() - 2));
				}
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 将对象转换为字符串, 为null时返回空字符串
	 */
	private static String stringOf(Object object) {
		String ret = "";
		if (object != null) {
			if (object instanceof InputStream) {
				StringWriter sw = new StringWriter();
				// InputStreamReader uses the platform default charset; the stream is read to its
				// end but not closed here.
				copyCount(new InputStreamReader((InputStream) object), sw);
				ret = sw.toString();
			} else if (object instanceof Reader) {
				StringWriter sw = new StringWriter();
				copyCount((Reader) object, sw);
				ret = sw.toString();
			} else if (object instanceof Object[]) {
				// Arrays and collections call back into stringOf for each element, so nested
				// arrays and collections are flattened too.
				ret = joinArray(", ", (Object[]) object);
			} else if (object instanceof Collection) {
				ret = joinCollection(", ", (Collection<?>) object);
			} else
				ret = object.toString();
		}
		return ret;
	}

	/**
	 * 用分隔符连接集合中各元素的字符串形式, 第一个之后的空白元素会被跳过
	 * 
	 * @param stripDelimiters
	 *            分隔符
	 * @param targets
	 *            要连接的集合
	 */
	private static <T> String joinCollection(String stripDelimiters,
			Collection<T> targets) {
		String ret = "";
		if (targets != null && !targets.isEmpty()) {
			Iterator<T> itr = targets.iterator();
			// The first element is always kept, even when blank, while later blank ones are
			// skipped: ["", "a", " ", "b"] gives ", a, b".
			StringBuilder sb = new StringBuilder(stringOf(itr.next()));
			while (itr.hasNext()) {
				T item = itr.next();
				if (stringOf(item).trim().length() != 0) {
					sb.append(stripDelimiters).append(stringOf(item));
				}
			}
			ret = sb.toString();
		}
		return ret;
	}

	/**
	 * 用分隔符连接数组中各元素的字符串形式
	 * 
	 * @param stripDelimiters
	 *            分隔符
	 * @param targets
	 *            要连接的元素
	 */
	private static <T> String joinArray(String stripDelimiters, T... targets) {
		return joinCollection(stripDelimiters, Arrays.asList(targets));
	}

	/**
	 * 将字符串首字母大写
	 * 
	 * @param str
	 *            要处理的字符串, 为null时返回空字符串
	 */
	public static String capitalize(String str) {
		String ret = stringOf(str);
		// Only the first char is upper-cased, using the default locale: "hello" gives "Hello", "x"
		// gives "X" and null gives "".
		if (ret.length() >= 2) {
			ret = ret.substring(0, 1).toUpperCase() + ret.substring(1);
		} else if (ret.length() > 0) {
			ret = ret.toUpperCase();
		}
		return ret;
	}
}
