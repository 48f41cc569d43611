/*
 * Handles the result of the bind-phone request sent by PhoneBindDialog and turns it into a toast
 * and a BindPhoneCallback event. The phone and code are kept so that conflict events can hand them
 * back to the host. Success shows a toast and reports onBindSuccess. Failure code 1009 is read as
 * a JSON owner record, and every other failure only toasts the message.
 */
package com.syvitec.dialog;

import com.syvitec.bean.PhoneOwnerInfo;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机请求回调
 */
class BindPhoneRequestCallback extends RequestListenerAdapter {

    final PhoneBindDialog phoneBindDialog;
    final String phone;
    final String securityCode;

    BindPhoneRequestCallback(PhoneBindDialog phoneBindDialog, String phone, String securityCode) {
        this.phoneBindDialog = phoneBindDialog;
        this.phone = phone;
        this.securityCode = securityCode;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);

        ToastUtils.showToast(phoneBindDialog.getContext(), R.string.c4197_lion_toast_phone_is_bind);
        // 绑定成功
        if (phoneBindDialog.listener != null) {
            phoneBindDialog.listener.onBindSuccess();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);

        // For 1009, msg is parsed as a JSON object; isNotWithin15() true routes to onPhoneConflict
        // and false to onPhoneAlreadyBound.
        if (code == 1009) {

            try {
                final PhoneOwnerInfo bean = new PhoneOwnerInfo(new JSONObject(msg));
                if (bean.isNotWithin15()) {
                    if (phoneBindDialog.listener != null) {
                        phoneBindDialog.listener.onPhoneConflict(bean, phone, securityCode);
                    }
                } else {
                    if (phoneBindDialog.listener != null) {
                        phoneBindDialog.listener.onPhoneAlreadyBound(bean, phone, securityCode);
                    }
                }
            } catch (JSONException e) {
                // If msg is not valid JSON, nothing is shown and no callback fires.
                e.printStackTrace();
            }

        } else {
            ToastUtils.showToast(phoneBindDialog.mContext, msg);
        }
    }
}
