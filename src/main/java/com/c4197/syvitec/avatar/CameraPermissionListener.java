/*
 * Permission callback for the camera request. It runs the pending action only on success, ignores
 * failure and cancel, declines the tip dialog and supplies no tip text.
 */
package com.c4197.syvitec.avatar;

import com.c4197.ccsdk.OnPermissionsListener;

class CameraPermissionListener implements OnPermissionsListener {
    final UpdateUserIconDialog dialog;
    final Runnable granted;

    CameraPermissionListener(UpdateUserIconDialog dialog, Runnable granted) {
        this.dialog = dialog;
        this.granted = granted;
    }

    @Override
    public void onSuccess(int permissions) {
        this.granted.run();
    }

    @Override
    public void onFail(int permissions) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public boolean onShowTipDialog() {
        return false;
    }

    @Override
    public String getPermissionTip() {
        return null;
    }
}
