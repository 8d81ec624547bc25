/*
 * Keeps one shared Toast so that a new message cancels the one still showing instead of queuing
 * behind it. Each overload cancels the previous toast, makes a short one from the given Context
 * and shows it. The static field keeps the last Toast alive between calls.
 */
package com.norraria.android.uitls;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast消息提示框工具类
 * 
 */
public final class ToastUtils {
	/** 消息类 */
	private static Toast toast = null;

	/** 取消消息 */
	private static final void cancelToast() {
		if (toast != null) {
			toast.cancel();
		}
	}

	/**
	 * 显示通知消息,短时间
	 * 
	 * @param context
	 *            上下文
	 * @param resId
	 *            消息id
	 */
	public static final void showToast(Context context, int resId) {
		// Both branches build a new Toast; the else branch only adds cancelling the old one first.
		if (toast == null) {
			toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
		} else {
			cancelToast();
			toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
		}
		toast.show();
	}

	/**
	 * 显示通知消息,短时间
	 * 
	 * @param context
	 *            上下文
	 * @param textString
	 *            消息内容
	 */
	public static final void showToast(Context context, String textString) {
		if (toast == null) {
			toast = Toast.makeText(context, textString, Toast.LENGTH_SHORT);
		} else {
			cancelToast();
			toast = Toast.makeText(context, textString, Toast.LENGTH_SHORT);
		}
		toast.show();
	}

}
