/*
 * Holds two static executors and rebuilds them on demand. getPool returns the cached pool for
 * CACHED and for unknown types, and for TASK a task pool that is replaced on every call. Errors
 * during creation are swallowed, and the current field value is returned.
 */
package com.norraria.android.share;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池类
 */
public final class ThreadPools {
    /**
     * 通用线程池
     */
    public static ThreadPoolExecutor cachedPool;
    /**
     * 固定大小的线程池
     */
    public static ThreadPoolExecutor taskPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);

    /**
     * 获取通用线程池，不存在或已关闭时重新创建
     *
     * @return 线程池
     */
    private static ThreadPoolExecutor ensureCachedPool() {
        //直接捕获线程池创建异常
        try {
            // The keep-alive is set before allowCoreThreadTimeOut(true) because a fixed pool
            // starts with zero keep-alive, which that call rejects. Idle threads then exit after
            // 10 s.
            if ((cachedPool == null) || (cachedPool.isShutdown())) {
                //创建固定大小的线程池
                cachedPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(10);
                //设置活动线程停留时间
                cachedPool.setKeepAliveTime(10L, TimeUnit.SECONDS);
                //允许核心线程池超时
                cachedPool.allowCoreThreadTimeOut(true);
                //设置最大线程数量
                cachedPool.setMaximumPoolSize(100);
            }
        } catch (Exception e) {
        }
        //返回线程池
        return cachedPool;
    }

    /**
     * 得到线程池
     *
     * @param poolType 线程池类型，PoolType.TASK 为任务线程池，其他为通用线程池
     * @return 线程池
     */
    public static ThreadPoolExecutor getPool(int poolType) {
        if (poolType == PoolType.CACHED) {
            return ensureCachedPool();
        } else if (poolType == PoolType.TASK) {
            return ensureTaskPool();
        } else {
            return ensureCachedPool();
        }
    }

    /**
     * 获取一个新的固定大小的线程池，旧的线程池会被立即关闭
     *
     * @return 线程池
     */
    private static ThreadPoolExecutor ensureTaskPool() {
        try {
            // Both branches build a new 5-thread pool, and an existing pool is first stopped with
            // shutdownNow. That discards its queued tasks, interrupts running ones, and means the
            // initial 1-thread pool is replaced on the first call.
            if ((taskPool == null) || (taskPool.isShutdown())) {
                taskPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(5);
            } else {
                if (taskPool != null) {
                    taskPool.shutdownNow();
                }
                taskPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(5);
            }
            taskPool.setMaximumPoolSize(100);
        } catch (Exception e) {
        }
        return taskPool;
    }
}
