/*
 * Receives the upload events for one image and reposts each one onto the given handler as a task,
 * so the ImageUploader's bookkeeping and listener calls run on that handler's thread. It carries
 * the image path, its position in the list and the storage key, so the tasks know which image they
 * report on.
 */
package com.c4197.syvitec.request;

import android.os.Handler;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.HandlerUtils;

class ImageUploadCallback extends RequestListenerAdapter {
    final ImageUploader owner;
    final Handler handler;
    final String imagePath;
    final int index;
    /**
     * Holds the key the file was uploaded under; UploadSuccessTask records it as the image's
     * online address.
     */
    final String onlineUrl;

    ImageUploadCallback(ImageUploader owner, Handler handler, String imagePath, String onlineUrl, int index) {
        this.owner = owner;
        this.handler = handler;
        this.imagePath = imagePath;
        this.onlineUrl = onlineUrl;
        this.index = index;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        HandlerUtils.post(handler, new UploadSuccessTask(this));
    }

    @Override
    public void onFailure(int state, String errMsg) {
        super.onFailure(state, errMsg);
        HandlerUtils.post(handler, new UploadFailureTask(this, state, errMsg));
    }

    @Override
    public void onProgress(int sentByte, int totalByte) {
        super.onProgress(sentByte, totalByte);
        HandlerUtils.post(handler, new UploadProgressTask(this, sentByte, totalByte));
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
