/*
 * Permission listener for the photo-choice screen: when the camera and storage permissions are
 * granted it opens the camera through CameraLauncher, and on failure or cancel it does nothing.
 */
package com.c4197.syvitec.app;

import android.app.Activity;

import com.c4197.syvitec.utils.CameraLauncher;
import com.c4197.ccsdk.OnPermissionsListener;

final class CameraPermissionListener implements OnPermissionsListener {

    final ChoicePhotoActivity activity;

    CameraPermissionListener(ChoicePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode) {
        CameraLauncher.getInstance().openCamera((Activity) activity);
    }

    @Override
    public void onFail(int requestCode) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public boolean onShowTipDialog() {
        // Always true, and it pairs with the tip message returned by getPermissionTip.
        return true;
    }

    @Override
    public String getPermissionTip() {
        return "需获取拍照与存储权限，请进入【应用权限管理】—允许【存储权限】以及【拍照】权限~";
    }
}
