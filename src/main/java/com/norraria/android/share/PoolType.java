package com.norraria.android.share;

/**
 * ThreadPools.getPool 的线程池类型
 */
public final class PoolType {
    /**
     * 通用线程池
     */
    public static final int CACHED = 0;
    /**
     * 任务线程池
     */
    public static final int TASK = 1;
}
