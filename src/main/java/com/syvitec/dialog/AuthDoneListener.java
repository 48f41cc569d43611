/*
 * Handles confirmation from the auth-done dialog by optionally moving the SDK on to payment and
 * then running a follow-up action.
 */
package com.syvitec.dialog;

import android.content.Context;

import com.c4197.syvitec.sdk.SyviTecSdk;

class AuthDoneListener implements AuthDoneCallback {
    final DialogManager flow;
    final boolean dismissAfter;
    final Context context;
    final Runnable onDone;

    AuthDoneListener(DialogManager flow, boolean dismissAfter, Context context, Runnable onDone) {
        this.flow = flow;
        this.dismissAfter = dismissAfter;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public void onAuthConfirm() {
        // The payment step runs before onDone, and onDone may be null.
        if (dismissAfter) {
            SyviTecSdk.getInstance().userAuthGoToPay();
        }
        if (onDone != null) {
            onDone.run();
        }
    }
}
