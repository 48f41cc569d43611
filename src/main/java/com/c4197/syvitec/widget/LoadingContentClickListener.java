package com.c4197.syvitec.widget;

import android.view.View;

/**
 * Click listener for loading content area
 */
class LoadingContentClickListener implements View.OnClickListener {
    
    final LoadingLayout layout;
    
    LoadingContentClickListener(LoadingLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public void onClick(View view) {
        // No action needed for content click
    }
}
