package com.norraria.android.uitls;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 定义一些常用的操作preferences的方法
 * <p>
 * 该类需要子类提供相应的{@link Context}对象来获取preferences文件
 * 
 */
public abstract class PrefsBase {
	protected SharedPreferences prefs;

	/**
	 * 初始化操作preferences需要用的对象
	 * 
	 * @param name
	 *            字符串常量， 以确定从哪个preferences文件里取出相应的对象
	 */
	public PrefsBase(String name) {
		// Runs before subclass field initializers, so getContext() must work without them.
		prefs = getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * 子类须提供相应的{@code Context}来获取SharedPreferences，该方法会被本类的构造方法调用
	 * 
	 * @return 一个{@code Context}对象
	 */
	protected abstract Context getContext();

	/**
	 * 缓存boolean类型数据到preferences文件里
	 * 
	 * @param key
	 *            字符串常量，以存储相应的对象
	 * @param value
	 *            需要缓存的boolean值
	 */
	protected final void putBoolean(String key, boolean value) {
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean(key, value);
		// commit() writes synchronously on the calling thread; its success flag is discarded.
		edit.commit();
	}

	/**
	 * 取得缓存的boolean值
	 * 
	 * @param key
	 *            字符串常量，以获取相应的对象
	 * @return 如果存在key对应的值则返回， 否则返回{@code false}
	 */
	public final boolean getBoolean(String key) {
		// A missing key and a stored false both return false.
		return prefs.getBoolean(key, false);
	}

	/**
	 * 缓存字符串到preferences文件里
	 * 
	 * @param key
	 *            字符串常量，以存储相应的对象
	 * @param value
	 *            需要缓存的字符串
	 */
	protected final void putString(String key, String value) {
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(key, value);
		edit.commit();
	}

	/**
	 * 获取存储的字符串, 如果不存在， 则返回默认值
	 * 
	 * @param key
	 *            字符串常量，以获取相应的对象
	 * @param defaultValue
	 *            key不存在时返回的值
	 * 
	 * @return 如果key存在， 则返回相应的字符串
	 */
	protected final String getString(String key, String defaultValue) {
		// If the key holds a non-string value, SharedPreferences throws ClassCastException.
		return prefs.getString(key, defaultValue);
	}
}
