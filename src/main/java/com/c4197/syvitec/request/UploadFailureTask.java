/*
 * Runs on the uploader's handler after an image upload fails. It logs the state and message and
 * reports onError. It does not move on to the next image, so the run stops without onFinished.
 */
package com.c4197.syvitec.request;

import com.c4197.syvitec.utils.LogUtils;

class UploadFailureTask implements Runnable {
    final ImageUploadCallback parent;
    final int state;
    final String msg;

    UploadFailureTask(ImageUploadCallback parent, int state, String msg) {
        this.parent = parent;
        this.state = state;
        this.msg = msg;
    }

    @Override
    public void run() {
        LogUtils.log("ProtocolUploadImg", "onFailure", "state:" + state, "errMsg:" + msg);
        parent.owner.notifyError(msg);
    }
}
