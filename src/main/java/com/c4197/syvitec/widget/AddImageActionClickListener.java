/*
 * Forwards a click to the add-image view's add listener, passing the AddImageView itself rather
 * than the clicked view.
 */
package com.c4197.syvitec.widget;

import android.view.View;

/**
 * Click listener for adding images
 */
class AddImageActionClickListener implements View.OnClickListener {
    
    final AddImageView addImageView;
    
    AddImageActionClickListener(AddImageView addImageView) {
        this.addImageView = addImageView;
    }
    
    @Override
    public void onClick(View view) {
        // With no add listener set, the click is ignored.
        if (addImageView.addClickListener != null) {
            addImageView.addClickListener.onClick(addImageView);
        }
    }
}
