/*
 * Receives the one-key auth outcome during phone binding. A token is sent to the server in a bind
 * request, whose reply BindPhoneResponseHandler handles. Auth-page and back events go to the
 * optional flow listener.
 */
package com.c4197.syvitec.utils.shanyan;

import android.content.Context;
import android.text.TextUtils;

import com.c4197.syvitec.AuthFlowListener;
import com.c4197.syvitec.AuthResultListener;
import com.c4197.syvitec.request.BindPhoneRequest;
import com.c4197.syvitec.utils.LogUtils;

class BindAuthForwarder implements AuthResultListener {
    final ShanyanLoginHelper owner;
    final Context context;
    final AuthFlowListener listener;

    BindAuthForwarder(ShanyanLoginHelper helper, Context ctx, AuthFlowListener flowListener) {
        owner = helper;
        context = ctx;
        listener = flowListener;
    }

    @Override
    public void onAuthResult(String token, boolean isFlash) {
        LogUtils.log("ShanyanHelper", "====openShanyanBindAuth====", token);
        // OneKeyLoginAdapter and OpenLoginAuthAdapter pass an empty token on failures and parse
        // errors, so all of those cases land on the rebind dialog.
        if (TextUtils.isEmpty(token)) {
            AuthBindHelper.showBindPhoneDialog(context);
        } else {
            new BindPhoneRequest(context, token, "", new BindPhoneResponseHandler(this)).postRequest();
        }
    }

    @Override
    public void onAuthPageOpened() {
        if (listener != null) {
            listener.onOpenLoginAuthActivity();
        }
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onBackPressed();
        }
        // Runs even when the listener is null, so login status is refreshed on every back press.
        owner.refreshLoginStatus();
    }
}
