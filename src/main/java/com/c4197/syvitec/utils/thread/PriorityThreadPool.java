/*
 * Singleton created on first getInstance through the holder class. It holds two fixed-size
 * executors over one shared priority queue. execute wraps each command in a PriorityRunnable
 * stamped with the current time and hands it to the background executor.
 */
package com.c4197.syvitec.utils.thread;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPool {
    private ThreadPoolExecutor uiExecutor;

    private ThreadPoolExecutor bkgExecutor;

    public static PriorityThreadPool getInstance() {
        return PriorityPoolHolder.instance;
    }

    PriorityThreadPool() {
        // The shared queue is unbounded, so with equal core and maximum sizes each executor stays
        // at its core thread count.
        PriorityBlockingQueue<Runnable> workQueue = new PriorityBlockingQueue<>();
        int threadNum = getPoolSize();
        // 前台线程池
        uiExecutor = new ThreadPoolExecutor(threadNum, threadNum, 1, TimeUnit.SECONDS,
                workQueue, new PriorityThreadFactory(true));

        // 后台线程池
        bkgExecutor = new ThreadPoolExecutor(2, 2, 1, TimeUnit.SECONDS,
                workQueue, new PriorityThreadFactory(false));
    }

    private int getPoolSize() {
        int ps = Runtime.getRuntime().availableProcessors();
        // Half the processors, at least two: 8 cores give 4, and 2 or 3 cores give 2.
        return Math.max(2, ps / 2);
    }

    public void execute(Runnable command) {
        PriorityRunnable pr = new PriorityRunnable(command);
        pr.setEnqueueTime(System.currentTimeMillis());

        bkgExecutor.execute(pr);
    }
}
