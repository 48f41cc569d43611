/*
 * Runs once camera permission is in place. It fires an image-capture intent with request code 1
 * that writes into the lion_big_avatar file, then closes the icon dialog.
 */
package com.c4197.syvitec.avatar;

import android.app.Activity;
import android.content.Intent;

import com.c4197.syvitec.utils.FileUtils;
import com.c4197.syvitec.utils.PermissionUtils;

import java.io.File;

class CameraCaptureTask implements Runnable {
    final CameraClickListener listener;

    CameraCaptureTask(CameraClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Does nothing unless the dialog's context is an Activity, because startActivityForResult
        // needs one.
        if (this.listener.dialog.mContext instanceof Activity) {
            Activity act = (Activity) this.listener.dialog.mContext;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            File tempFile = FileUtils.getFile(act, "lion_big_avatar");
            // The capture only starts when the target file already exists; otherwise the dialog
            // stays open.
            if (tempFile.exists()) {
                intent.putExtra("output", PermissionUtils.getFileUri(this.listener.dialog.mContext, tempFile));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                act.startActivityForResult(intent, 1);
                this.listener.dialog.dismiss();
            }
        }
    }
}
