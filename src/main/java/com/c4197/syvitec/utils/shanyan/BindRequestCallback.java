/*
 * Handles the server reply to a one-key bind request sent by OpenAuthCallback in bind mode.
 * Success closes the auth page, shows a toast and re-fetches flash status. Failure hides the SDK
 * loading indicator and either shows the server message or falls back to QR-code binding.
 */
package com.c4197.syvitec.utils.shanyan;

import android.text.TextUtils;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

class BindRequestCallback extends RequestListenerAdapter {
    final OpenAuthCallback callback;

    BindRequestCallback(OpenAuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        // Closing the page also runs refreshLoginStatus, which may push a bind result to
        // PhoneBindManager.
        ShanyanLoginHelper.getInstance().finishAuthActivity();
        LogUtils.log("ShanyanHelper", "闪验一键绑定成功========  onUpdatePasswordSuccess");
        ToastUtils.showToast(callback.owner.mContext, R.string.c4197_lion_toast_phone_is_bind);
        callback.owner.bindSuccessRefresh();
    }

    @Override
    public void onFailure(int errCode, String message) {
        super.onFailure(errCode, message);
        LogUtils.log("ShanyanHelper", "闪验一键绑定失败======== onFailure errMsg:" + message);
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        // For code 1009 or 10138 with a message, only the server text is shown and the auth page
        // stays open; code 1009 with an empty message takes the generic branch, closing the page
        // and starting QR-code binding.
        if (errCode == 1009 && !TextUtils.isEmpty(message)) {
            ToastUtils.showToast(callback.owner.mContext, message);
        } else if (errCode == 10138 && !TextUtils.isEmpty(message)) {
            ToastUtils.showToast(callback.owner.mContext, message);
        } else {
            ToastUtils.showToast(callback.owner.mContext, R.string.c4197_lion_text_bind_oauth_bind_fail);
            ShanyanLoginHelper.getInstance().finishAuthActivity();
            AuthBindHelper.startBindPhoneQrCode(callback.owner.mContext);
        }
    }
}
