/*
 * Image-loader callback for the exit dialog's picture. A click handler is attached to the image
 * only when loading completes, so a failed or empty load leaves the picture untappable and advUrl
 * unreachable.
 */
package com.syvitec.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ExitImageLoadingListener extends SimpleImageLoadingListener {
    final ExitAppDialog dialog;
    final ImageView imageView;

    ExitImageLoadingListener(ExitAppDialog dialog, ImageView imageView) {
        this.dialog = dialog;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        if (imageView != null) {
            imageView.setOnClickListener(new ExitImageClickListener(this));
        }
    }
}
