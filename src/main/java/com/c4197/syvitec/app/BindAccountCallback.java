/*
 * Handles the reply to an account-binding request. On success it marks the user information
 * activity as bound, shows the bound account in its account row, notifies UserDataManager and
 * toasts a fixed confirmation. On failure it toasts the server message.
 */
package com.c4197.syvitec.app;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.manager.UserDataManager;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.user.R;

final class BindAccountCallback extends RequestListenerAdapter {

    final SyviTecUserInformationActivity activity;
    final String account;

    BindAccountCallback(SyviTecUserInformationActivity activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        activity.hasCcAccount = true;
        // The bound flag is set even when the account row view is null; only the display update is
        // skipped then.
        if (null != activity.ccAccountView) {
            activity.ccAccountView.setDesc(account);
            // Gray text marks the bound state; UnbindAccountCallback switches the row back to red.
            activity.ccAccountView.setTextColor(activity.mContext.getResources().getColor(R.color.c4197_lion_common_text_gray));
        }
        UserDataManager.getInstance().notifyAccountBound();
        ToastUtils.showToast(activity.mContext, "蛐蛐账号绑定成功");
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        ToastUtils.showToast(activity.mContext, errorMsg);
    }
}
