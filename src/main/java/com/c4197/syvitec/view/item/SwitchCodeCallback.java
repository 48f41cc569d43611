/*
 * Receives the switch-account dialog's result, shows a loading dialog and posts the phone update
 * with a SwitchAccountRequest listener.
 */
package com.c4197.syvitec.view.item;

import com.c4197.syvitec.callback.ErrorListener;
import com.c4197.syvitec.request.UpdateSdkPhoneRequest;
import com.c4197.syvitec.sdk.R;

class SwitchCodeCallback implements ErrorListener {
    final UserUpdatePhoneView view;
    SwitchCodeCallback(UserUpdatePhoneView view) {
        this.view = view;
    }

    @Override
    public void onError(String uid, int iUserType, String code) {
        // uid is not used; code must be a decimal integer string, since Integer.valueOf throws
        // NumberFormatException otherwise.
        this.view.showDlgLoading(this.view.getResources().getString(R.string.c4197_lion_dlg_commit_ing));
        (new UpdateSdkPhoneRequest(this.view.getContext(), iUserType, Integer.valueOf(code), new SwitchAccountRequest(this))).postRequest();
    }
}
