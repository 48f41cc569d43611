/*
 * Click handler that opens the view's password dialog, using the context captured when the
 * listener was created rather than the clicked view's context.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.view.View;

class PwdClickListener implements View.OnClickListener {
    final Context context;
    final UserUpdatePwdView view;
    PwdClickListener(UserUpdatePwdView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        this.view.showPasswordDialog(this.context);
    }
}
