package com.c4197.syvitec.widget;

import android.view.View;

/**
 * Click listener for loading view
 */
class LoadingViewClickListener implements View.OnClickListener {
    
    final LoadingLayout layout;
    
    LoadingViewClickListener(LoadingLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public void onClick(View view) {
        // No action needed for loading view click
    }
}
