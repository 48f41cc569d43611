/*
 * Reports a finished touch on the search layout as a click and clears the focus of the input
 * field.
 */
package com.c4197.syvitec.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for search layout
 */
class SearchTouchListener implements View.OnTouchListener {
    
    final CustomSearchLayout layout;
    
    SearchTouchListener(CustomSearchLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            layout.notifyClick();
        }
        // Focus is cleared on every touch event, not only on release.
        layout.inputView.clearFocus();
        // Returning true consumes every touch event, so the view's own click handling does not
        // run.
        return true;
    }
}
