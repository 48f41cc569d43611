package com.c4197.syvitec.utils.shanyan;

import com.c4197.syvitec.AuthEventListener;
import com.c4197.syvitec.AuthFlowListener;

class AuthPageForwarder implements AuthEventListener {
    final ShanyanLoginHelper owner;
    final AuthFlowListener listener;

    AuthPageForwarder(ShanyanLoginHelper helper, AuthFlowListener flowListener) {
        owner = helper;
        listener = flowListener;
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
        AuthBindHelper.startBindPhoneQrCode(owner.mContext);
    }
}
