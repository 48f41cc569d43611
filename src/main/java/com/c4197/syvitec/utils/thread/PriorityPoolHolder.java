package com.c4197.syvitec.utils.thread;

/**
 * Singletion of PriorityThreadPool, the holder class.
 * <p/> this is not inner class.
 */
class PriorityPoolHolder {
    /**
     * Built on first access to this class, which happens on the first getInstance call.
     */
    public static final PriorityThreadPool instance = new PriorityThreadPool();
}
