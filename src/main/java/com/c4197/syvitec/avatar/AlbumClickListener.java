/*
 * Click handler for the album option. It asks the dialog for storage permission and runs an
 * AlbumPickTask once that permission is granted.
 */
package com.c4197.syvitec.avatar;

import android.view.View;

class AlbumClickListener implements View.OnClickListener {
    final UpdateUserIconDialog dialog;

    AlbumClickListener(UpdateUserIconDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AlbumPickTask albumAction = new AlbumPickTask(this);
        this.dialog.requestPermission(false, albumAction);
    }
}
