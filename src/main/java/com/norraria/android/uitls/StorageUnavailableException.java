package com.norraria.android.uitls;

/**
 * sd卡不存在时抛出该异常，方便处理
 * 
 */
public final class StorageUnavailableException extends Exception {

}
