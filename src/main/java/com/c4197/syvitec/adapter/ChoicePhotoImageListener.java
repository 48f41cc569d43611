/*
 * Image-load callback for one photo icon. On completion it sets the loaded bitmap, and on start,
 * cancel or failure it shows a gray placeholder. Each callback first compares the URI with the key
 * stored in the icon's tag, so a view recycled to another photo is not overwritten by a stale
 * load.
 */
package com.c4197.syvitec.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.c4197.syvitec.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ChoicePhotoImageListener extends SimpleImageLoadingListener {

    final ChoicePhotoAdapter owner;
    private final ImageView imageView;

    ChoicePhotoImageListener(ChoicePhotoAdapter choicePhotoAdapter, ImageView iconIV) {
        this.owner = choicePhotoAdapter;
        this.imageView = iconIV;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // For example, if the view was rebound from key A to key B while A was loading, A's
        // completion sees tag B and is dropped.
        if (imageUri.equals(imageView.getTag().toString())) {
            imageView.setImageBitmap(loadedImage);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
        if (imageUri.equals(imageView.getTag().toString())) {
            imageView.setImageResource(R.color.c4197_lion_common_gray);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        if (imageUri.equals(imageView.getTag().toString())) {
            imageView.setImageResource(R.color.c4197_lion_common_gray);
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        if (imageUri.equals(imageView.getTag().toString())) {
            imageView.setImageResource(R.color.c4197_lion_common_gray);
        }
    }
}
