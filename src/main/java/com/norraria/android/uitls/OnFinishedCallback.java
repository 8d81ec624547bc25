package com.norraria.android.uitls;

/**
 * 包含{@link #onFinished()}方法的回调接口
 * 
 */
public interface OnFinishedCallback {
	/**
	 * Receives no result, only the signal to proceed.
	 */
	void onFinished();
}
