/*
 * Handles the reply to an overseas identity submission. Success marks the SDK's auth record as in
 * progress and overseas, cancels the game countdown timer, notifies observers, shows the server's
 * message and tells the auth listener. Failure shows the error and reports it to the listener.
 * onFinish re-enables the submit button and closes the loading dialog.
 */
package com.c4197.syvitec.widget;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.syvitec.dialog.LoadingDialog;
import com.c4197.syvitec.observer.AuthStatusDispatcher;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * Request callback for overseas user authentication
 */
class OverseasAuthCallback extends RequestListenerAdapter {
    
    final UserAuthOverSeasContentLayout layout;
    final LoadingDialog dialog;
    
    OverseasAuthCallback(UserAuthOverSeasContentLayout layout, LoadingDialog dialog) {
        this.layout = layout;
        this.dialog = dialog;
    }
    
    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        // Unlike UserAuthCallback, this updates state and listeners at once, with no delayed post.
        SDK.getInstance().getEntityAuthBean().userAuthStatus = "auth_ing";
        SDK.getInstance().getEntityAuthBean().overseas = true;
        SDK.getInstance().cancelGameCountDownTimer();
        AuthStatusDispatcher.getInstance().updateAction();
        Pair pair = (Pair) result;
        // pair.second is cast to String, so any other type throws.
        ToastUtils.showToast(layout.getContext(), (String) pair.second);
        if (layout.authListener != null) {
            layout.authListener.onAuthIng(SDK.getInstance().getSdkUser());
        }
    }
    
    @Override
    public void onFailure(int code, String errorMessage) {
        super.onFailure(code, errorMessage);
        ToastUtils.showToast(layout.getContext(), errorMessage);
        if (layout.authListener != null) {
            layout.authListener.onAuthFail(errorMessage);
        }
    }
    
    @Override
    public void onFinish() {
        super.onFinish();
        layout.submitButton.setEnabled(true);
        dialog.dismiss();
    }
}
