/*
 * Checks the user info returned before a code is sent to a new phone number. No info, or info
 * whose within15 flag is false, lets the view send the code. A true flag resets the view and shows
 * a toast formatted with the returned user name.
 */
package com.c4197.syvitec.widget;

import com.syvitec.bean.RechargeUserInfo;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * Request callback for updating phone security code
 */
class UpdatePhoneCodeCallback extends RequestListenerAdapter {

    final SecurityCodeForUpdatePhoneView updatePhoneView;
    final String phoneNumber;

    UpdatePhoneCodeCallback(SecurityCodeForUpdatePhoneView updatePhoneView, String phoneNumber) {
        this.updatePhoneView = updatePhoneView;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        Pair pair = (Pair) result;
        if (pair.second == null) {
            updatePhoneView.sendCode(phoneNumber);
        } else {
            // The info is stored on the view before the flag is checked, so the view keeps it in
            // both branches.
            updatePhoneView.userInfo = (RechargeUserInfo) pair.second;
            if (!updatePhoneView.userInfo.within15) {
                updatePhoneView.sendCode(phoneNumber);
            } else {
                updatePhoneView.reset();
                ToastUtils.showToast(updatePhoneView.getContext(),
                        updatePhoneView.getContext().getString(R.string.c4197_lion_toast_phone_has_been_bound_others, updatePhoneView.userInfo.userName));
            }
        }
    }

    @Override
    public void onFailure(int code, String errorMessage) {
        super.onFailure(code, errorMessage);
        // On failure, the view is reset before the error is shown.
        updatePhoneView.reset();
        updatePhoneView.showError(errorMessage);
    }
}
