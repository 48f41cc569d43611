/*
 * Handles the result of a phone rebind request for a PhoneRebindDialog. On success it shows a
 * toast, closes the dialog and reports onBindSuccess. On failure it shows the server message and
 * leaves the dialog open.
 */
package com.syvitec.dialog;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;

class PhoneRebindRequestCallback extends RequestListenerAdapter{
    final PhoneRebindDialog owner;
    PhoneRebindRequestCallback(PhoneRebindDialog owner){ this.owner = owner; }
    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        ToastUtils.showToast(owner.getContext(), R.string.c4197_lion_toast_phone_is_bind);
        owner.dismiss();
        if (owner.listener != null) owner.listener.onBindSuccess();
    }
    @Override
    public void onFailure(int statusCode, String msg) {
        super.onFailure(statusCode, msg);
        ToastUtils.showToast(owner.mContext, msg);
    }
}
