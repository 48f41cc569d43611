/*
 * Confirm action of the unbind notice dialog. It first dismisses the dialog it was given, then
 * asks the user information activity to request the user info again.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.syvitec.dialog.NoticeDialog;

class UnbindConfirmClickListener implements View.OnClickListener {


    final UnbindAccountClickListener listener;
    final NoticeDialog dialog;

    UnbindConfirmClickListener(UnbindAccountClickListener unbindAccountClickListener, NoticeDialog dialog) {
        this.listener = unbindAccountClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.activity.requestUserInfo();
    }

}
