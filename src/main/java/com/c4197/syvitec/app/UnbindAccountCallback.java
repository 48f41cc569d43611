/*
 * Handles the reply to an account-unbinding request. On success it clears the bound flag, switches
 * the account row to the red unbind text, toasts a fixed message and notifies UserDataManager. On
 * failure it toasts the server message.
 */
package com.c4197.syvitec.app;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.manager.UserDataManager;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.user.R;

final class UnbindAccountCallback extends RequestListenerAdapter {

    final SyviTecUserInformationActivity activity;

    UnbindAccountCallback(SyviTecUserInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        activity.hasCcAccount = false;
        // Red unbind text replaces the gray account text set by BindAccountCallback; a null row
        // skips only this display step.
        if (null != activity.ccAccountView) {
            activity.ccAccountView.setTextColor(activity.mContext.getResources().getColor(R.color.c4197_lion_common_basic_red));
            activity.ccAccountView.setDesc(activity.getResources().getString(R.string.c4197_lion_text_unbind));
        }
        ToastUtils.showToast(activity.mContext, "蛐蛐账号解绑成功");
        UserDataManager.getInstance().notifyAccountUnbound();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        ToastUtils.showToast(activity.mContext, errorMsg);
    }
}
