/*
 * Handles the token returned by the one-key auth page. An empty token means no token was obtained:
 * it reports failure, or in bind mode falls back to QR-code binding. A token is posted as a bind
 * request in bind mode or as a login request otherwise. Replies go to BindRequestCallback or
 * ProtocolLoginRequestCallback.
 */
package com.c4197.syvitec.utils.shanyan;

import android.text.TextUtils;

import com.c4197.syvitec.AuthFlowListener;
import com.c4197.syvitec.AuthResultListener;
import com.c4197.syvitec.request.BindPhoneRequest;
import com.c4197.syvitec.request.ShanyanLoginRequest;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.ToastUtils;

class OpenAuthCallback implements AuthResultListener {
    final ShanyanLoginHelper owner;
    final boolean bindMode;
    final AuthFlowListener listener;

    OpenAuthCallback(ShanyanLoginHelper owner, boolean bindMode, AuthFlowListener listener) {
        this.owner = owner;
        this.bindMode = bindMode;
        this.listener = listener;
    }

    @Override
    public void onAuthResult(String token, boolean onlyOAuth) {
        LogUtils.log("ShanyanHelper", "====openShanyanLoginAuth====", token);
        // With an empty token and onlyOAuth false, a login-mode listener gets onFailure then
        // onCancel. With onlyOAuth true, the page is closed and a toast shown first, and the
        // listener gets only onFailure.
        if (TextUtils.isEmpty(token)) {
            if (onlyOAuth) {
                ShanyanLoginHelper.getInstance().finishAuthActivity();
                ToastUtils.showToast(owner.mContext, R.string.c4197_lion_shanyan_login_fail);
            }
            if (bindMode) {
                AuthBindHelper.startBindPhoneQrCode(owner.mContext);
            } else {
                if (listener != null) {
                    listener.onFailure();
                }
            }
            if (!onlyOAuth) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        } else {
            if (bindMode) {
                new BindPhoneRequest(owner.mContext, token, "", new BindRequestCallback(this)).postRequest();
            } else {
                new ShanyanLoginRequest(owner.mContext, token, new ProtocolLoginRequestCallback(this)).postRequest();
            }
        }
    }

    @Override
    public void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onBackPressed();
        }
        // Runs after the listener, so a bind result is pushed when the helper's bindFlag is set
        // and the user is logged in.
        owner.refreshLoginStatus();
    }
}
