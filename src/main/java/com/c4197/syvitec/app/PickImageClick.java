/*
 * Click handler for an image slot that records the slot in the activity's currentImageView, then
 * opens the image picker from the activity.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.utils.navigation.AccountNavigator;
import com.c4197.syvitec.widget.AddImageView;

class PickImageClick implements View.OnClickListener {

    final ApplyDeleteActivity activity;
    final AddImageView imageView;

    PickImageClick(ApplyDeleteActivity deleteActivity, AddImageView view) {
        activity = deleteActivity;
        imageView = view;
    }

    @Override
    public void onClick(View v) {
        // This is set before the picker opens, so the field names this slot when the picker
        // returns.
        activity.currentImageView = imageView;
        AccountNavigator.openImagePicker(activity);
    }
}
