/*
 * Text watcher on the account input that empties the password input whenever the account text
 * becomes empty, so no password stays paired with a cleared account.
 */
package com.syvitec.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

class ClearOnEmptyWatcher implements TextWatcher {
    final LoginDialog owner;
    final EditText passwordInput;

    ClearOnEmptyWatcher(LoginDialog owner, EditText passwordInput) {
        this.owner = owner;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * TextUtils.isEmpty counts both null and zero-length text as empty; the other two callbacks
     * are required by TextWatcher.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(editable)) {
            this.passwordInput.setText("");
        }
    }
}
