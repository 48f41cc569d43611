/*
 * On click, closes the exit-account dialog (passing true), then asks the SDK singleton to log out;
 * the held context is cast to Activity, so it must be one.
 */
package com.syvitec.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.c4197.syvitec.sdk.SDK;

class LogoutClickListener implements View.OnClickListener {
    final DialogManager dialog;
    final Context context;

    LogoutClickListener(DialogManager dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissExitAccountDialog(context, true);
        SDK.getInstance().logout((Activity) context);
    }
}
