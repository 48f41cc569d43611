/*
 * Runs after a password change succeeds and signs the user out.
 */
package com.c4197.syvitec.view.item;

import android.app.Activity;

import com.c4197.syvitec.callback.CodeListener;
import com.c4197.syvitec.observer.LogoutDispatcher;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.LoginCache;

class PwdLogoutCallback implements CodeListener {
    final PwdDialogCallback parent;
    PwdLogoutCallback(PwdDialogCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onCodeSent(String newPwd) {
        // The argument is not used; cached login data is overwritten first, then the SDK logs out,
        // listeners are notified and the activity is closed.
        LoginCache.getInstance().saveLoginData(parent.view.getContext(), "");
        // The view must be attached to an Activity context, otherwise this cast throws
        // ClassCastException.
        Activity activity = (Activity) parent.view.getContext();
        SDK.getInstance().logout(activity);
        LogoutDispatcher.getInstance().notifyLogout();
        activity.finish();
    }
}
