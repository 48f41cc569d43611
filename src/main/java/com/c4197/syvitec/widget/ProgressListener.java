package com.c4197.syvitec.widget;

/**
 * Progress listener interface
 */
public interface ProgressListener {
    /**
     * Called when progress changes
     * @param progress Current progress value
     * @param total Total value
     */
    void onProgress(int progress, int total);
    
    /**
     * Called to check if the operation should be cancelled
     * @return true if the operation should be cancelled, false otherwise
     */
    boolean isCancelled();
}
