/*
 * Applies a saved nickname to the view after the update request succeeds.
 */
package com.c4197.syvitec.view.item;

import android.text.TextUtils;

import com.c4197.syvitec.callback.CodeListener;

class NickNameSaveCallback implements CodeListener {
    final NickNameDialogListener owner;
    NickNameSaveCallback(NickNameDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCodeSent(String nickName) {
        if (!TextUtils.isEmpty(nickName)) {
            // Inside the user center the name becomes the main text, elsewhere it becomes the
            // desc; an empty name changes neither.
            if (this.owner.view.inUserCenter) {
                this.owner.view.setText(nickName);
            } else {
                this.owner.view.setDesc(nickName);
            }
        }
        // Runs whether or not the name was empty, so the dialog closes after every call.
        this.owner.view.dismissNickNameDialog();
    }
}
