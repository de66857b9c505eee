/*
 * Holds one process-wide cached thread pool, created when the class loads, that callers reach
 * through getInstance().getCachedPools() to run short background jobs on reused or new threads.
 */
package com.garlenix.caravelle.tv.widget.connect;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared cached thread pool for short background jobs.
 */
public class ThreadPool {
    private static final ThreadPool INSTANCE = new ThreadPool();
    private final ExecutorService cachedPools = Executors.newCachedThreadPool();

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public ExecutorService getCachedPools() {
        return cachedPools;
    }
}
