/*
 * Comparable base that orders tasks by descending getPriority, so higher priorities sort first;
 * for example, priority 8 compared with 5 gives -1 and equal priorities give 0.
 */
package com.c4197.syvitec.core;

public abstract class PriorityTask implements Comparable {
    @Override
    public int compareTo(Object another) {
        PriorityTask other = (PriorityTask) another;
        return comparePriority(other);
    }

    public int comparePriority(PriorityTask another) {
        int myPriority = this.getPriority();
        int otherPriority = another.getPriority();
        return myPriority < otherPriority ? 1 : myPriority > otherPriority ? -1 : 0;
    }

    public abstract int getPriority();
}
