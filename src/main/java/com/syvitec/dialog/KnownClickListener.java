/*
 * Acknowledgement button of CompareLoginAccountDialog; its dismissal also runs that dialog's
 * dismiss listener chain.
 */
package com.syvitec.dialog;

import android.view.View;

class KnownClickListener implements View.OnClickListener {
    final CompareLoginAccountDialog dialog;

    KnownClickListener(CompareLoginAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
