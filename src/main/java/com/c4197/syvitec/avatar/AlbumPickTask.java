package com.c4197.syvitec.avatar;

import android.app.Activity;

import com.c4197.syvitec.utils.navigation.AccountNavigator;

/**
 * 存储权限到手后打开选图页，选中的图片经 CameraLauncher 交给注册的页面
 */
class AlbumPickTask implements Runnable {
    final AlbumClickListener listener;

    AlbumPickTask(AlbumClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.listener.dialog.mContext instanceof Activity) {
            AccountNavigator.openImagePicker((Activity) this.listener.dialog.mContext);
            this.listener.dialog.dismiss();
        }
    }
}
