/*
 * Handles the camera and storage permission request for the photo choice screen. On grant it opens
 * the camera, writing to the activity's cameraFile; it also gives the tip text and asks for the
 * tip dialog, while fail and cancel do nothing.
 */
package com.c4197.syvitec.app.community;

import com.c4197.syvitec.utils.FileUtils;
import com.c4197.ccsdk.OnPermissionsListener;
import com.c4197.pay.sdk.community.R;

class PhotoPermissionListener implements OnPermissionsListener {
    final CommunityChoicePhotoActivity activity;


    PhotoPermissionListener(CommunityChoicePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode) {
        // cameraFile is read when the grant arrives, so it must be set before the request.
        FileUtils.openCamera(activity, activity.cameraFile);
    }

    @Override
    public void onFail(int requestCode) {

    }

    @Override
    public String getPermissionTip() {
        return activity.getResources().getString(R.string.c4197_lion_toast_permission_storage_and_camera);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public boolean onShowTipDialog() {
        // Returning true asks for the permission tip dialog to be shown.
        return true;
    }
}
