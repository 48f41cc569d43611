/*
 * Permission callback for the album's storage request. Success runs the pending action and failure
 * and cancel do nothing; unlike the camera listener it returns true from onShowTipDialog, with no
 * tip text.
 */
package com.c4197.syvitec.avatar;

import com.c4197.ccsdk.OnPermissionsListener;

class StoragePermissionListener implements OnPermissionsListener {
    final UpdateUserIconDialog dialog;
    final Runnable granted;

    StoragePermissionListener(UpdateUserIconDialog dialog, Runnable granted) {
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
        return true;
    }

    @Override
    public String getPermissionTip() {
        return null;
    }
}
