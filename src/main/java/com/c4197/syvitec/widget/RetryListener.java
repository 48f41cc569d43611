package com.c4197.syvitec.widget;

/**
 * Interface for retry functionality in loading layout
 */
public interface RetryListener {
    /**
     * Callback triggered when the retry button is clicked
     */
    void onRetry();
}
