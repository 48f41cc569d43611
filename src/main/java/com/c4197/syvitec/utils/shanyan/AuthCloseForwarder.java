/*
 * Relays auth-page events to an optional AuthFlowListener. It closes the one-key auth page first
 * for register, fast register, finish and forgot-password events.
 */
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
        // Only this event leaves the auth page open before it is forwarded.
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
        // Unlike AuthPageForwarder, choosing another phone closes the auth page through the SDK
        // manager directly and shows the rebind dialog on the stored context. The flow listener is
        // not told.
        OneKeyLoginManager.getInstance().finishAuthActivity();
        AuthBindHelper.showBindPhoneDialog(context);
    }
}
