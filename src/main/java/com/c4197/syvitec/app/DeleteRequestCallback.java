/*
 * Callback for the account-deletion request sent without images. It toasts the server message on
 * failure or a submitted notice on success, and onFinish dismisses the shared loading dialog shown
 * before the request.
 */
package com.c4197.syvitec.app;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.syvitec.dialog.DialogManager;
import com.c4197.syvitec.utils.ToastUtils;

class DeleteRequestCallback extends RequestListenerAdapter {
    final SubmitConfirmClick confirm;

    DeleteRequestCallback(SubmitConfirmClick confirmClick) {
        confirm = confirmClick;
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        // The activity is reached through the confirm listener and then its submit click.
        ToastUtils.showToast(confirm.submit.activity, msg);
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        ToastUtils.showToast(confirm.submit.activity, "注销申请提交成功！");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        DialogManager.getInstance().dismissLoadingDialog();
    }
}
