package com.c4197.syvitec.app;

import android.content.DialogInterface;

import com.c4197.syvitec.utils.CameraLauncher;

/**
 * 头像弹窗被关掉（关闭按钮或返回键）而没有去选图：本页不再收听选中的图片
 */
final class AvatarCancelListener implements Runnable, DialogInterface.OnCancelListener {

    final UserCenterActivity activity;

    AvatarCancelListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CameraLauncher.getInstance().removeListener(activity);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        run();
    }
}
