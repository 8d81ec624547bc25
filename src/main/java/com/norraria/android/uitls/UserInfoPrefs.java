/*
 * Reads and writes the private "hehe_user_info" preferences through the application Context.
 * Public wrappers expose PrefsBase's protected put and get methods, and getString returns "" for a
 * missing key.
 */
package com.norraria.android.uitls;

import android.content.Context;

import com.norraria.android.HeheApplication;

public final class UserInfoPrefs extends PrefsBase {

	/**
	 * PrefsBase's constructor calls getContext before any field of this class is set, so
	 * getContext must depend only on static state.
	 */
	public UserInfoPrefs() {
		// 缓存用户信息到preferences文件里
		super("hehe_user_info");
	}

	@Override
	protected final Context getContext() {
		return HeheApplication.getAppContext();
	}

	public final String getString(String key) {
		return this.getString(key, "");
	}

	public final String getStringOrDefault(String key, String defaultValue) {
		return this.getString(key, defaultValue);
	}

	public final void putBoolean(String key, Boolean value) {
		// A null Boolean throws NullPointerException when it is unboxed here.
		this.putBoolean(key, value.booleanValue());
	}

	public final void saveString(String key, String value) {
		this.putString(key, value);
	}

}
