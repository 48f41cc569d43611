/*
 * Works the same way as AuthCloseForwarder: it closes the auth page before forwarding register,
 * fast-register, finish and forgot-password events to the optional listener, and forwards
 * other-login-type without closing it.
 */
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
    public void onGotoRegister() {
        ShanyanLoginHelper.getInstance().finishAuthActivity();
        if (listener != null) {
            listener.onGotoRegister();
        }
    }

    @Override
    public void onGotoRegisterFast() {
        ShanyanLoginHelper.getInstance().finishAuthActivity();
        if (listener != null) {
            listener.onGotoRegisterFast();
        }
    }

    @Override
    public void onOtherLoginType() {
        if (listener != null) {
            listener.onOtherLoginType();
        }
    }

    @Override
    public void onFinishAuthActivity() {
        ShanyanLoginHelper.getInstance().finishAuthActivity();
        if (listener != null) {
            listener.onFinishAuthActivity();
        }
    }

    @Override
    public void onForgetPwd() {
        ShanyanLoginHelper.getInstance().finishAuthActivity();
        if (listener != null) {
            listener.onForgetPwd();
        }
    }

    @Override
    public void onUseOtherPhone() {
        // Choosing another phone opens the code-based bind screen on the helper's mContext. It
        // does not close the auth page or tell the listener, and mContext must be set on the
        // helper before this event fires.
        AuthBindHelper.startBindPhoneQrCode(owner.mContext);
    }
}
