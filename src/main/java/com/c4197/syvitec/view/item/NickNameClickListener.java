/*
 * Click handler for the nickname item that may open the nickname edit dialog.
 */
package com.c4197.syvitec.view.item;

import android.view.View;

class NickNameClickListener implements View.OnClickListener {
    final UserNickNameView view;
    NickNameClickListener(UserNickNameView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Outside the user center a click opens the dialog filled with the current desc; inside it
        // the click does nothing.
        if (!this.view.inUserCenter) {
            this.view.showNickNameDialog(this.view.desc);
        }
    }
}
