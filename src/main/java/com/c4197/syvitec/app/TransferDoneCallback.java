/*
 * Runs after an account transfer completes and reloads the user-center activity's data, reaching
 * it through the confirm click and its WealthInfoCallback.
 */
package com.c4197.syvitec.app;

import com.syvitec.dialog.TransferCallback;

final class TransferDoneCallback implements TransferCallback {

    final TransferConfirmClick click;

    TransferDoneCallback(TransferConfirmClick click) {
        this.click = click;
    }

    @Override
    public void onTransferred() {
        click.callback.activity.loadData(click.callback.activity.mContext);
    }
}
