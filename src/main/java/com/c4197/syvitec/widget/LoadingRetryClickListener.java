/*
 * Calls the loading layout's retry listener when the retry button is clicked; with no listener
 * set, the click is ignored.
 */
package com.c4197.syvitec.widget;

import android.view.View;

/**
 * Click listener for retry button in loading layout
 */
class LoadingRetryClickListener implements View.OnClickListener {
    
    final LoadingLayout layout;
    
    LoadingRetryClickListener(LoadingLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public void onClick(View v) {
        // retryListener is read on each click, so a listener set later still takes effect.
        if (layout.retryListener != null) {
            layout.retryListener.onRetry();
        }
    }
}
