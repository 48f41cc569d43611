/*
 * Listener for the final phone update request. Success shows the new number through setDesc, which
 * masks it, passes it to SDK.updatePhone and closes the account and verify dialogs. Failure either
 * starts the bind-conflict flow or toasts the error, and finish closes the loading dialog.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;

import com.syvitec.bean.PhoneOwnerInfo;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneBindRequest extends RequestListenerAdapter {
    final Context context;
    final String phone;
    final UserUpdatePhoneView view;

    PhoneBindRequest(UserUpdatePhoneView view, String phone, Context context) {
        this.view = view;
        this.phone = phone;
        this.context = context;
    }

    @Override
    public void onSuccess(Object entity) {
        super.onSuccess(entity);
        view.setDesc(phone);
        SDK.getInstance().updatePhone(phone);
        view.dismissAccountDialog();
        view.dismissPhoneVerifyDialog();
    }

    @Override
    public void onFailure(int errorCode, String descrip) {
        super.onFailure(errorCode, descrip);
        // 手机号已被其他账号绑定，descrip 中带有该账号信息
        if (errorCode == 1009) {
            view.dismissAccountDialog();
            try {
                // descrip is parsed as JSON into PhoneOwnerInfo for the conflict dialog; if
                // parsing fails only the stack trace is printed, the account dialog stays closed
                // and no conflict dialog appears.
                PhoneOwnerInfo bindConflict = new PhoneOwnerInfo(new JSONObject(descrip));
                view.showUserNameDialog(bindConflict, phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showToast(context, descrip);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        view.closeDlgLoading();
    }
}
