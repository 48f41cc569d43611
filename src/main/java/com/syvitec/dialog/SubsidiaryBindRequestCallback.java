/*
 * Holds the account picked in the list while its check request runs. Only a successful request
 * reports that account through the choice listener; a failure just toasts the message. The dialog
 * is not dismissed here in either case.
 */
package com.syvitec.dialog;

import com.syvitec.bean.AccountInfo;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;

class SubsidiaryBindRequestCallback extends RequestListenerAdapter {
    final SubsidiaryChoiceDialog dialog;
    final AccountInfo account;

    SubsidiaryBindRequestCallback(SubsidiaryChoiceDialog dialog, AccountInfo accountInfo) {
        this.dialog = dialog;
        account = accountInfo;
    }

    @Override
    public void onFailure(int status, String message) {
        ToastUtils.showToast(dialog.mContext, message);
    }

    @Override
    public void onSuccess(Object result) {
        if (dialog.mChoiceListener != null) {
            dialog.mChoiceListener.onChoice(account);
        }
    }
}
