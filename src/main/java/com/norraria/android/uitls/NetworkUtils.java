/*
 * Reports whether any network listed by the ConnectivityManager is in the CONNECTED state. A
 * missing service, a null list or any exception all give false.
 */
package com.norraria.android.uitls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 提供和网络操作相关的工具方法
 * 
 */
public final class NetworkUtils {
	/**
	 * 判断网络是否已连接
	 * 
	 * @param context
	 *            执行判断操作的上下文
	 * @return 网络可用则返回{@code true}，否则返回{@code false}
	 */
	public static boolean isNetworkConnected(Context context) {
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity == null) {
				return false;
			} else {
				NetworkInfo[] info = connectivity.getAllNetworkInfo();
				if (info != null) {
					for (int i = 0; i < info.length; i++) {
						// The first connected network of any type ends the scan; a network that is
						// still CONNECTING counts as not connected.
						if (info[i].getState() == NetworkInfo.State.CONNECTED) {
							return true;
						}
					}
				}
			}
		} catch (Exception e) {
		}
		return false;
	}
}
