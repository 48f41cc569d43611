/*
 * Click handler that hands every click to its UserInfoBindView, which opens its bind dialog.
 */
package com.c4197.syvitec.view.item;

import android.view.View;

class InfoBindClickListener implements View.OnClickListener {
    final UserInfoBindView view;
    InfoBindClickListener(UserInfoBindView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.openBindDialog();
    }
}
