/*
 * Receives the name typed into the nickname dialog and asks the view to save it under the
 * "nick_name" key.
 */
package com.c4197.syvitec.view.item;

import android.text.TextUtils;

import com.syvitec.dialog.NicknameChangeListener;

class NickNameDialogListener implements NicknameChangeListener {
    final UserNickNameView view;
    NickNameDialogListener(UserNickNameView view) {
        this.view = view;
    }

    @Override
    public void onNicknameChanged(String nickname) {
        // Null or empty input is dropped and no request is sent; a saved name comes back through
        // NickNameSaveCallback.
        if (!TextUtils.isEmpty(nickname)) {
            this.view.updateNickName("nick_name", nickname, new NickNameSaveCallback(this));
        }
    }
}
