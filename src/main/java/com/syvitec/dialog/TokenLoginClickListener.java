/*
 * Click listener that logs the host's loginByToken flag, then hands a TokenLoginRunnable to the
 * host's runWithCheck instead of logging in directly.
 */
package com.syvitec.dialog;

import android.view.View;

import com.c4197.syvitec.utils.LogUtils;

class TokenLoginClickListener implements View.OnClickListener {
    final LoginDialogHost owner;

    TokenLoginClickListener(LoginDialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        LogUtils.log("ShanyanHelper", "SYAuthLoginFragment", "mIsLoginByToken:" + this.owner.loginByToken);
        this.owner.runWithCheck(new TokenLoginRunnable(this));
    }
}
