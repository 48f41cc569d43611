/*
 * Wraps a task so it can sit in a PriorityBlockingQueue, ordered by priority and then by enqueue
 * time, and runs it at background thread priority.
 */
package com.c4197.syvitec.utils.thread;

public class PriorityRunnable implements Comparable, Runnable {

    private long enqueueTime;
    /**
     * Starts at 5 and has no setter here, so ordering among these runnables falls to enqueueTime.
     */
    private int mPriority = 5;
    private Runnable task;

    @Override
    public int compareTo(Object rhs) {
        return comparePriority((PriorityRunnable) rhs);
    }

    public PriorityRunnable(Runnable cmd) {
        this.task = cmd;
    }

    public void setEnqueueTime(long enqueueTime) {
        this.enqueueTime = enqueueTime;
    }

    /**
     * FIFO for a given priority
     */
    public int comparePriority(PriorityRunnable another) {
        if (this.mPriority < another.mPriority) {
            return -1;
        } else if (this.mPriority > another.mPriority) {
            return 1;
        } else {
            // Tasks enqueued in the same millisecond compare equal, and PriorityBlockingQueue
            // gives no order among equal elements.
            if (this.enqueueTime < another.enqueueTime) {
                return -1;
            } else if (this.enqueueTime > another.enqueueTime) {
                return 1;
            } else {
                return 0;
            }
        }
    }


    @Override
    public void run() {
        // The worker thread keeps background priority after the task ends.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        task.run();
    }
}
