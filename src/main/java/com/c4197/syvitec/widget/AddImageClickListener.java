package com.c4197.syvitec.widget;

import android.view.View;

/**
 * Click listener that forwards clicks to the delete click listener
 */
class AddImageClickListener implements View.OnClickListener {
    
    final AddImageView addImageView;
    
    AddImageClickListener(AddImageView addImageView) {
        this.addImageView = addImageView;
    }
    
    @Override
    public void onClick(View view) {
        // Passes the AddImageView, not the tapped view; nothing happens while deleteClickListener
        // is unset.
        if (addImageView.deleteClickListener != null) {
            addImageView.deleteClickListener.onClick(addImageView);
        }
    }
}
