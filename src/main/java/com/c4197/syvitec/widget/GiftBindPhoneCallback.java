/*
 * Handles the reply to a gift request. It first closes the button's dialog. A returned GiftBean
 * goes to the button. An integer status can start a phone step whose nested listener resends the
 * take request.
 */
package com.c4197.syvitec.widget;

import com.syvitec.dialog.GiftDialog;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.syvitec.bean.GiftBean;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.phone.PhoneBindHelper;

/**
 * Request callback for gift binding phone number
 */
class GiftBindPhoneCallback extends RequestListenerAdapter {
    
    final GiftOperationBtn button;
    
    GiftBindPhoneCallback(GiftOperationBtn button) {
        this.button = button;
    }
    
    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        Pair pair = (Pair) result;
        Object obj = pair.second;
        button.dismissDialog();
        if (obj instanceof GiftBean) {
            button.handleResult((GiftBean) obj);
        } else if (obj instanceof Integer) {
            int status = (Integer) obj;
            // Status values other than the two below are only logged.
            LogUtils.log("GiftOperationBtn", "giftBindPhone code:" + status);
            // Status 1204 starts phone binding; PhoneUpdateResultListener resends the take request
            // only if binding succeeds.
            if (status == 1204) {
                PhoneBindHelper.getInstance().bindPhone(button.getContext(), new PhoneUpdateResultListener(this));
            } else if (status == 3506) {
                // Status 3506 replaces button.dialog with a new GiftDialog, whose result listener
                // resends the request with the entered number.
                button.dialog = new GiftDialog(button.getContext());
                button.dialog.setListener(new PhoneBindResultListener(this));
                button.dialog.show();
            }
        }
    }
    
    @Override
    public void onFailure(int code, String errorMessage) {
        super.onFailure(code, errorMessage);
        // A failure only shows the error message as a toast.
        ToastUtils.showToast(button.getContext(), errorMessage);
    }
}
