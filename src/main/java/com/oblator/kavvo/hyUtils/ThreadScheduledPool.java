/*
 * Runs ThreadHandler callbacks again and again on a single-thread scheduler created when the class
 * loads. Each executeThread call adds another task that runs once right away and then every
 * SystemContant.heartRateSample seconds. All tasks share one thread, so they never overlap.
 */
package com.oblator.kavvo.hyUtils;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc   : 线程池
 * </pre>
 */
public class ThreadScheduledPool {
    public static ScheduledExecutorService threadPool;

    public static void executeThread(final ThreadHandler threadHandler) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                if(threadHandler != null){
                    threadHandler.handle();
                }
            }
        };

        // The returned ScheduledFuture is discarded, so the task stops only when the executor
        // shuts down or when handle throws, which ends later runs.
        threadPool.scheduleAtFixedRate(thread,0, SystemContant.heartRateSample, TimeUnit.SECONDS);
    }

    private static void initThreadPool(){
        threadPool = new ScheduledThreadPoolExecutor(1);
    }

    public interface ThreadHandler{
        public void handle();
    }

    static {

        initThreadPool();
    }
}
