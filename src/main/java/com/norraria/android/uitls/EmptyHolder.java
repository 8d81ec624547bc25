package com.norraria.android.uitls;

/**
 * 该类实例没有保存任何信息
 * 
 */
public final class EmptyHolder {
}
