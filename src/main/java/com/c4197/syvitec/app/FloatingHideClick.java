/*
 * Opens a confirmation dialog for hiding the floating view; the confirm handler holds this
 * listener so it can reach the activity.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.syvitec.dialog.FloatingHideDialog;

/*
 * 隐藏浮窗点击
 */
class FloatingHideClick implements View.OnClickListener {

    final SyviTecUserCenterActivity activity;

    FloatingHideClick(SyviTecUserCenterActivity userCenterActivity) {
        activity = userCenterActivity;
    }

    @Override
    public void onClick(View v) {
        new FloatingHideDialog(activity.mContext, new FloatingHideConfirm(this)).show();
    }
}
