/*
 * Shows a dialog about all-files storage access. initViews marks the status text as selected when
 * the app op behind MANAGE_EXTERNAL_STORAGE is allowed. It wires both the status text and the sure
 * button to close the dialog and open the system all-files access settings for this package. The
 * close button only dismisses the dialog.
 */
package com.syvitec.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.sdk.R;

public class StoragePermissionDialog extends BaseDialog {
    public StoragePermissionDialog(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_manager_storage;
    }

    @Override
    protected void initViews(View view) {
        TextView statusView = (TextView) view.findViewById(R.id.c4197_lion_dlg_check_permission_storage_status);
        // mContext is cast to Activity, matching the Activity the constructor requires.
        statusView.setSelected(hasAllFilesAccess((Activity) mContext));
        statusView.setOnClickListener(new ManageStorageClickListener(this));
        view.findViewById(R.id.c4197_dlg_sure).setOnClickListener(new SureClickListener(this));
        view.findViewById(R.id.c4197_dlg_close).setOnClickListener(new StoragePermissionCloseClickListener(this));
    }

    final void openStoragePermissionSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            // The package: URI points the settings screen at this app's own entry; the activity
            // result is requested with code 294.
            intent.setData(Uri.parse("package:" + mContext.getPackageName()));
            ((Activity) mContext).startActivityForResult(intent, 294);
        } catch (Exception e) {
            // Failures are only printed; the click listener has already dismissed the dialog, so
            // nothing else is shown.
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when checkOp reports MODE_ALLOWED for the calling uid and this package;
     * any other mode, or any exception, gives false.
     */
    public static boolean hasAllFilesAccess(Activity activity) {
        boolean z = false;
        try {
            AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            String op = AppOpsManager.permissionToOp(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            if (appOps.checkOp(op, Binder.getCallingUid(), activity.getPackageName()) == AppOpsManager.MODE_ALLOWED) {
                z = true;
            }
            return z;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
