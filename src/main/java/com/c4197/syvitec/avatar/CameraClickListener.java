/*
 * Click handler for the camera option. On devices without camera support it shows a toast and
 * stops. Otherwise it asks the dialog for camera permission and then runs a CameraCaptureTask.
 */
package com.c4197.syvitec.avatar;

import android.view.View;

import com.c4197.syvitec.utils.AppInfoUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.help.R;

class CameraClickListener implements View.OnClickListener {
    final UpdateUserIconDialog dialog;

    CameraClickListener(UpdateUserIconDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (AppInfoUtils.isCameraUnsupported(this.dialog.mContext)) {
            ToastUtils.showToast(this.dialog.mContext, R.string.c4197_lion_text_camera_not_support);
            return;
        }
        CameraCaptureTask captureAction = new CameraCaptureTask(this);
        this.dialog.requestPermission(true, captureAction);
    }
}
