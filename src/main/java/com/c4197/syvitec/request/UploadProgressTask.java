/*
 * Runs on the uploader's handler and forwards one progress event, tagged with the local image
 * path, to the uploader's listener. The int byte counts are widened to long there.
 */
package com.c4197.syvitec.request;

class UploadProgressTask implements Runnable {
    final ImageUploadCallback parent;
    final int bytesSent;
    final int bytesTotal;

    UploadProgressTask(ImageUploadCallback parent, int bytesSent, int bytesTotal) {
        this.parent = parent;
        this.bytesSent = bytesSent;
        this.bytesTotal = bytesTotal;
    }

    @Override
    public void run() {
        parent.owner.notifyProgress(parent.imagePath, bytesSent, bytesTotal);
    }
}
