/*
 * Status-text click: the storage dialog closes first, then the all-files access settings screen
 * opens for this app.
 */
package com.syvitec.dialog;

import android.view.View;

class ManageStorageClickListener implements View.OnClickListener {
    final StoragePermissionDialog dialog;

    ManageStorageClickListener(StoragePermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.openStoragePermissionSettings();
    }
}
