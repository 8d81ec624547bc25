package com.norraria.android.uitls;

/**
 * 缓存用户信息到preferences文件里, 单例对象
 * 
 */
public final class UserInfoPrefsHolder {
	/**
	 * Created when this holder class is first loaded, so HeheApplication.getAppContext() must
	 * already return a usable Context by then.
	 */
	public static final UserInfoPrefs INSTANCE = new UserInfoPrefs();
}
