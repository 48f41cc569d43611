/*
 * Listens to the upload token request. Success starts the image chain at position 0; failure
 * reports the error message to the uploader's listener, and no image is uploaded.
 */
package com.c4197.syvitec.request;

import com.c4197.syvitec.core.RequestListenerAdapter;

class UploadCallback extends RequestListenerAdapter {
    final ImageUploader owner;

    UploadCallback(ImageUploader owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        owner.uploadAt(0);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        owner.notifyError(errorMsg);
    }
}
