/*
 * Runs on the uploader's handler after an image uploads. It records the key as that path's
 * address, so getUploadedUrls includes the image. It then reports the item as done and starts the
 * next index, which may finish the run.
 */
package com.c4197.syvitec.request;

import com.c4197.syvitec.utils.LogUtils;

class UploadSuccessTask implements Runnable {
    final ImageUploadCallback parent;

    UploadSuccessTask(ImageUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        LogUtils.log("ProtocolUploadImg", "onSuccess", "imageFilePath:" + parent.imagePath, "onlineUrl:" + parent.onlineUrl);
        parent.owner.uploadedUrls.put(parent.imagePath, parent.onlineUrl);
        parent.owner.notifyItemDone(parent.imagePath);
        parent.owner.uploadAt(parent.index + 1);
    }
}
