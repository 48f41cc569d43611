/*
 * Names pool threads by pool kind with a counter starting at 1, for example
 * PriorityBkgThreadPool#1 and then #2.
 */
package com.c4197.syvitec.utils.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class PriorityThreadFactory implements ThreadFactory {
    /**
     * Atomic, so concurrent newThread calls never get the same number; each factory keeps its own
     * count.
     */
    private AtomicInteger threadNumber = new AtomicInteger(1);

    private boolean uiThread;

    public PriorityThreadFactory(boolean isUiThread) {
        uiThread = isUiThread;
    }

    @Override
    public Thread newThread(Runnable r) {
        if (uiThread) {
            return new Thread(r, "PriorityUiThreadPool#"
                    + threadNumber.getAndIncrement());
        } else {
            return new Thread(r, "PriorityBkgThreadPool#"
                    + threadNumber.getAndIncrement());
        }
    }
}
