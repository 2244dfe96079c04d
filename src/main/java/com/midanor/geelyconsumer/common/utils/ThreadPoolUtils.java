/*
 * Runs tasks on one shared cached pool, which reuses idle threads and creates new ones without
 * limit.
 */
package com.midanor.geelyconsumer.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
