/*
 * Handles the response of a phone-binding request. On success it toasts, updates the shown phone
 * and closes the popup; on failure it toasts the server message; onFinish hides the loading
 * dialog.
 */
package com.c4197.syvitec.app;

import android.content.Context;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.user.R;

class BindPhoneCallback extends RequestListenerAdapter {
    final SyviTecUserCenterActivity activity;
    final String phone;
    final Context context;

    BindPhoneCallback(SyviTecUserCenterActivity userCenterActivity, String phoneNumber, Context ctx) {
        activity = userCenterActivity;
        phone = phoneNumber;
        context = ctx;
    }

    @Override
    public void onSuccess(Object obj) {
        //显示绑定成功
        ToastUtils.showToast(activity.mContext, R.string.c4197_lion_toast_phone_is_bind);
        // Uses the number captured when the callback was created, not one read again from the
        // input field.
        activity.updatePhone2(phone, true);
        activity.dismissPopup();
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtils.showToast(context, message);
    }

    @Override
    public void onFinish() {
        activity.closeDlgLoading();
    }
}
