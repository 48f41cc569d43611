/*
 * Runnable that shows a cached thumbnail file in an image view, but only when the view's tag still
 * matches the tag it was created for.
 */
package com.c4197.syvitec.app;

import android.net.Uri;
import android.widget.ImageView;

import com.c4197.syvitec.utils.ImageUtils;

import java.io.File;

class ThumbnailLoader implements Runnable {

    final VideoRecordListActivity activity;
    final ImageView thumbView;
    final String tag;
    final String cacheName;

    ThumbnailLoader(VideoRecordListActivity listActivity, ImageView view, String viewTag, String fileName) {
        activity = listActivity;
        thumbView = view;
        tag = viewTag;
        cacheName = fileName;
    }

    @Override
    public void run() {
        // A mismatch means the view now shows another item, so its image is left alone.
        if (thumbView.getTag().toString().equals(String.valueOf(tag))) {
            File cacheFile = new File(activity.mContext.getCacheDir(), cacheName);
            Uri uri = Uri.fromFile(cacheFile);
            // The file Uri is decoded back to a plain string before it is handed to the image
            // loader.
            ImageUtils.displayImage(Uri.decode(uri.toString()), thumbView, ImageUtils.defaultOptions());
        }
    }
}
