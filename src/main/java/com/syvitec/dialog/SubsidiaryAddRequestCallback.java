/*
 * Handles the add-subaccount response. The result is cast to a Pair whose second value is the new
 * AccountInfo, and addAccount appends it to the list. On failure the message is toasted and the
 * list stays unchanged.
 */
package com.syvitec.dialog;

import com.syvitec.bean.AccountInfo;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;

class SubsidiaryAddRequestCallback extends RequestListenerAdapter {
    final SubsidiaryChoiceDialog dialog;

    SubsidiaryAddRequestCallback(SubsidiaryChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object result) {
        Pair pair = (Pair) result;
        AccountInfo accountInfo = (AccountInfo) pair.second;
        dialog.addAccount(accountInfo);
    }

    @Override
    public void onFailure(int status, String message) {
        ToastUtils.showToast(dialog.mContext, message);
    }
}
