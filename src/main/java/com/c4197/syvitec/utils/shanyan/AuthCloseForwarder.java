package com.c4197.syvitec.utils.shanyan;

import android.content.Context;

import com.c4197.syvitec.AuthEventListener;
import com.c4197.syvitec.AuthFlowListener;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

class AuthCloseForwarder implements AuthEventListener {
    final ShanyanLoginHelper owner;
    final AuthFlowListener listener;
    final Context context;

    AuthCloseForwarder(ShanyanLoginHelper helper, AuthFlowListener flowListener, Context ctx) {
        owner = helper;
        listener = flowListener;
        context = ctx;
    }

    @Override
    public void onLoginSuccess() {
        ShanyanLoginHelper.getInstance().finishAuthActivity();
        if (listener != null) {
            listener.onLoginSuccess();
        }
    }

    @Override
    public void onBindSuccess() {
        ShanyanLoginHelper.getInstance().finishAuthActivity();
        if (listener != null) {
            listener.onBindSuccess();
        }
    }

    @Override
    public void onSwitchAccount() {
        if (listener != null) {
            listener.onSwitchAccount();
        }
    }

    @Override
    public void onError() {
        ShanyanLoginHelper.getInstance().finishAuthActivity();
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void onClose() {
        ShanyanLoginHelper.getInstance().finishAuthActivity();
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void onOtherLogin() {
        OneKeyLoginManager.getInstance().finishAuthActivity();
        AuthBindHelper.showBindPhoneDialog(context);
    }
}
