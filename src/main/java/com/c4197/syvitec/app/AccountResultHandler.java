/*
 * Receives a username and byte code from a result callback and forwards them to the activity's
 * form submission, with the two middle arguments left null.
 */
package com.c4197.syvitec.app;

import com.c4197.syvitec.callback.ResultListener;

class AccountResultHandler implements ResultListener {
    final SyviTecUserCenterActivity activity;

    AccountResultHandler(SyviTecUserCenterActivity userCenterActivity) {
        activity = userCenterActivity;
    }

    @Override
    public void onResult(String username, String byteCode) {
        activity.submitForm(activity.mContext, null, null, username, byteCode);
    }
}
