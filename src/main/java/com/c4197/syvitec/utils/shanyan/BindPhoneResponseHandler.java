/*
 * Handles the server reply to a one-key phone bind. It reaches the helper, context and flow
 * listener through the BindAuthForwarder that created it.
 */
package com.c4197.syvitec.utils.shanyan;

import android.text.TextUtils;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

class BindPhoneResponseHandler extends RequestListenerAdapter {
    final BindAuthForwarder parent;

    BindPhoneResponseHandler(BindAuthForwarder forwarder) {
        parent = forwarder;
    }

    @Override
    public void onSuccess(Object dataSrc) {
        super.onSuccess(dataSrc);
        // On success the auth page closes before the toast and the refresh, and onCheckPhone is
        // the last step.
        ShanyanLoginHelper.getInstance().finishAuthActivity();
        LogUtils.log("ShanyanHelper", "闪验一键绑定成功========  onUpdatePasswordSuccess");
        ToastUtils.showToast(parent.owner.mContext, R.string.c4197_lion_toast_phone_is_bind);
        parent.owner.bindSuccessRefresh();
        if (parent.listener != null) {
            parent.listener.onCheckPhone();
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        super.onFailure(errCode, errMsg);
        LogUtils.log("ShanyanHelper", "闪验一键绑定失败========" + " onFailure errMsg:" + errMsg);
        // The auth page's loading indicator is hidden on every failure, whether or not the page
        // stays open.
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        // For codes 1009 and 10138 with a message, the server text is shown and the auth page
        // stays open. For example, code 1009 with an empty message falls to the last branch: it
        // shows the generic toast, closes the page and opens the rebind dialog.
        if (errCode == 1009 && !TextUtils.isEmpty(errMsg)) {
            ToastUtils.showToast(parent.owner.mContext, errMsg);
        } else if (errCode == 10138 && !TextUtils.isEmpty(errMsg)) {
            ToastUtils.showToast(parent.owner.mContext, errMsg);
        } else {
            ToastUtils.showToast(parent.owner.mContext, R.string.c4197_lion_text_bind_oauth_bind_fail);
            ShanyanLoginHelper.getInstance().finishAuthActivity();
            AuthBindHelper.showBindPhoneDialog(parent.context);
        }
    }
}
