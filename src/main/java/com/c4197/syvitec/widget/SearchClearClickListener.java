/*
 * Turns a click on the search layout into the layout's own click notification, with no other
 * handling.
 */
package com.c4197.syvitec.widget;

import android.view.View;

/**
 * Click listener for search layout
 */
class SearchClearClickListener implements View.OnClickListener {
    
    final CustomSearchLayout layout;
    
    SearchClearClickListener(CustomSearchLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public void onClick(View v) {
        layout.notifyClick();
    }
}
