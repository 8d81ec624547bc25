/*
 * ThreadFactory that delegates creation and renames each thread prefix-n, with n counting from 0
 * per factory instance; for example AudioPlayerAsync-0, then AudioPlayerAsync-1.
 */
package com.norraria.android.custom.helper;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 命名线程的工厂
 */
public final class NamedThreadFactory implements ThreadFactory {

    private final AtomicInteger threadCounter = new AtomicInteger(0);

    private final String threadNamePrefix;

    private final ThreadFactory delegateFactory;

    public NamedThreadFactory(String threadNamePrefix) {
        // Executors.defaultThreadFactory gives non-daemon, normal-priority threads.
        this(threadNamePrefix, Executors.defaultThreadFactory());
    }

    private NamedThreadFactory(String threadNamePrefix, ThreadFactory delegateFactory) {
        this.threadNamePrefix = threadNamePrefix;
        this.delegateFactory = delegateFactory;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = delegateFactory.newThread(r);

        // getAndIncrement gives concurrent callers distinct numbers.
        int count = threadCounter.getAndIncrement();
        String threadName = String.format("%s-%d", threadNamePrefix, count);

        thread.setName(threadName);

        return thread;
    }
}
