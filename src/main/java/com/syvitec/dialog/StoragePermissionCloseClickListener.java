/*
 * Close-button click: only dismisses the storage dialog, without opening any settings screen.
 */
package com.syvitec.dialog;

import android.view.View;

class StoragePermissionCloseClickListener implements View.OnClickListener {
    final StoragePermissionDialog dialog;

    StoragePermissionCloseClickListener(StoragePermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
