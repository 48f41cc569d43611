/*
 * Handles the reply to an account check started from the wallet recharge activity. A true result
 * copies the checked name into the account field and shows a success toast, false shows a failure
 * toast, and a request failure toasts the server's message; onFinish then clears the activity's
 * dialog reference and closes its loading dialog.
 */
package com.c4197.syvitec.app.user;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.user.R;

class CheckAccountCallback extends RequestListenerAdapter {
    final MyWalletRechargeCCActivity activity;
    final String accountName;

    CheckAccountCallback(MyWalletRechargeCCActivity activity, String accountName) {
        this.activity = activity;
        this.accountName = accountName;
    }

    @Override
    public void onSuccess(Object t) {
        super.onSuccess(t);
        // The reply is a Pair whose second value is the Boolean verdict, so a reply of any other
        // shape fails on the cast.
        if ((Boolean) ((Pair) t).second) {
            this.activity.accountText.setText(this.accountName);
            ToastUtils.showToast(this.activity.mContext, this.activity.getString(R.string.c4197_lion_toast_user_recharge_check_account_success));
        } else {
            ToastUtils.showToast(this.activity.mContext, this.activity.getString(R.string.c4197_lion_toast_user_recharge_check_account_fail));
        }
    }

    @Override
    public void onFailure(int code, String failEntity) {
        super.onFailure(code, failEntity);
        ToastUtils.showToast(this.activity.mContext, failEntity);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.accountDialog = null;
        this.activity.closeDlgLoading();
    }
}
