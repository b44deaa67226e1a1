/*
 * Runs ThreadHandler callbacks on a cached thread pool that the static initializer creates when
 * the class loads, so threadPool is ready before the first executeThread call.
 */
package com.oblator.kavvo.hyUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <pre>
 *     desc   : 线程池
 * </pre>
 */
public class ThreadPool {
    public static ExecutorService threadPool;

    public static void executeThread(final ThreadHandler threadHandler) {
        // The Thread object serves only as a Runnable: its run executes on a pool thread and it is
        // never started itself.
        Thread thread = new Thread() {
            @Override
            public void run() {
                if(threadHandler != null){
                    threadHandler.handle();
                }
            }
        };

        // The Future is discarded, so an exception thrown by handle is kept in it and never
        // reported.
        threadPool.submit(thread);
    }

    private static void initThreadPool(){
        threadPool = Executors.newCachedThreadPool();
    }

    public interface ThreadHandler{
        public void handle();
    }

    static {

        initThreadPool();
    }
}
