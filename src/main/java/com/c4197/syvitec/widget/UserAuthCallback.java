/*
 * Handles the reply to a domestic identity submission. Success sets the SDK auth status to in
 * progress, clears the overseas flag and posts AuthIngRunnable after the layout's timeoutMillis.
 * onFinish posts AuthEnableRunnable after the same delay to re-enable the button and close the
 * dialog.
 */
package com.c4197.syvitec.widget;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.syvitec.dialog.LoadingDialog;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.AgeUtils;
import com.c4197.syvitec.utils.HandlerUtils;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * Request callback for user authentication
 */
class UserAuthCallback extends RequestListenerAdapter {
    
    final UserAuthContentLayout layout;
    final String idCard;
    final LoadingDialog dialog;
    
    UserAuthCallback(UserAuthContentLayout layout, String idCard, LoadingDialog dialog) {
        this.layout = layout;
        this.idCard = idCard;
        this.dialog = dialog;
    }
    
    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        if (AgeUtils.getAgeFromIdCard(idCard) >= 18) {
            SDK.getInstance().getEntityAuthBean().userAuthStatus = "auth_ing";
        } else {
            SDK.getInstance().getEntityAuthBean().userAuthStatus = "auth_ing";
        }
        SDK.getInstance().getEntityAuthBean().overseas = false;
        Pair pair = (Pair) result;
        // The layout's handler runs the in-progress notice only after timeoutMillis, not at once.
        HandlerUtils.postDelayed(layout.getHandler(), new AuthIngRunnable(this, pair), layout.timeoutMillis);
    }
    
    @Override
    public void onFailure(int code, String errorMessage) {
        // Unlike success, failure acts at once and does not call super.onFailure.
        ToastUtils.showToast(layout.getContext(), errorMessage);
        layout.submitButton.setEnabled(true);
        dialog.dismiss();
        if (layout.authListener != null) {
            layout.authListener.onAuthFail(errorMessage);
        }
    }
    
    @Override
    public void onFinish() {
        super.onFinish();
        // If onFinish also runs after a failure, the button is enabled and the dialog dismissed
        // again once the delay ends.
        HandlerUtils.postDelayed(layout.getHandler(), new AuthEnableRunnable(this), layout.timeoutMillis);
    }
}
