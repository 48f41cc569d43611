/*
 * Bottom dialog for changing the user's avatar, with camera, photo album and close buttons. Camera
 * and album clicks both go through requestPermission, which runs the given action either at once
 * or after a permission callback reports success. The close button runs the optional action set by
 * setDismissAction and then dismisses the dialog. The dialog's context must be an Activity,
 * because the permission requests cast it.
 */
package com.c4197.syvitec.avatar;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.syvitec.dialog.BaseDialog;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.PermissionUtils;
import com.c4197.syvitec.utils.permission.PermissionRequester;
import com.c4197.pay.sdk.help.R;

public class UpdateUserIconDialog extends BaseDialog {
    Runnable dismissAction;

    public UpdateUserIconDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_update_user_icon;
    }

    @Override
    public void initViews(View view) {
        // -1 is MATCH_PARENT and 80 is Gravity.BOTTOM, so the dialog spans the full width at the
        // bottom of the screen.
        getWindow().getAttributes().width = -1;
        getWindow().getAttributes().gravity = 80;
        view.findViewById(R.id.c4197_dlg_camera).setOnClickListener(new CameraClickListener(this));
        view.findViewById(R.id.c4197_dlg_photo_album).setOnClickListener(new AlbumClickListener(this));
        view.findViewById(R.id.c4197_dlg_close).setOnClickListener(new CloseClickListener(this));
    }

    // Request code 1 is used for the camera, 2 for the photo album.
    final void requestPermission(boolean isCamera, Runnable action) {
        int requestCode;
        if (isCamera) {
            requestCode = 1;
        } else {
            requestCode = 2;
        }
        if (isCamera) {
            // The camera path runs the action straight away when the camera permission and both
            // storage permissions are already held, and asks for them otherwise. The album path
            // always goes through the SDK's storage request.
            if (PermissionUtils.hasPermissions(this.mContext, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"})) {
                action.run();
            } else {
                new PermissionRequester().request((Activity) this.mContext, requestCode, new CameraPermissionListener(this, action));
            }
        } else {
            SDK.getInstance().requestStoragePermission((Activity) this.mContext, requestCode, new StoragePermissionListener(this, action));
        }
    }

    public void setDismissAction(Runnable action) {
        this.dismissAction = action;
    }
}
