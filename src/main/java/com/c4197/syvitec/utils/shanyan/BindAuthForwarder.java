package com.c4197.syvitec.utils.shanyan;

import android.content.Context;
import android.text.TextUtils;

import com.c4197.syvitec.AuthFlowListener;
import com.c4197.syvitec.BindAuthListener;
import com.c4197.syvitec.request.BindPhoneRequest;
import com.c4197.syvitec.utils.LogUtils;

class BindAuthForwarder implements BindAuthListener {
    final ShanyanLoginHelper owner;
    final Context context;
    final AuthFlowListener listener;

    BindAuthForwarder(ShanyanLoginHelper helper, Context ctx, AuthFlowListener flowListener) {
        owner = helper;
        context = ctx;
        listener = flowListener;
    }

    @Override
    public void onTokenResult(String token, boolean isFlash) {
        LogUtils.log("ShanyanHelper", "====openShanyanBindAuth====", token);
        if (TextUtils.isEmpty(token)) {
            AuthBindHelper.showBindPhoneDialog(context);
        } else {
            new BindPhoneRequest(context, token, "", new BindPhoneResponseHandler(this)).postRequest();
        }
    }

    @Override
    public void onSuccess() {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onBackPressed();
        }
        owner.refreshLoginStatus();
    }
}
