/*
 * Task listener for the deletion request that uploads images. On result or error it toasts and
 * dismisses the shared loading dialog itself, because onFinish does nothing here; start and
 * progress events are ignored.
 */
package com.c4197.syvitec.app;

import com.c4197.syvitec.forum.TaskListener;
import com.syvitec.dialog.DialogManager;
import com.c4197.syvitec.utils.ToastUtils;

class DeleteUploadListener implements TaskListener {
    final SubmitConfirmClick confirm;

    DeleteUploadListener(SubmitConfirmClick confirmClick) {
        confirm = confirmClick;
    }

    @Override
    public void onResult(Object result) {
        ToastUtils.showToast(confirm.submit.activity, "注销申请提交成功！");
        DialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress, int total) {
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(confirm.submit.activity, msg);
        DialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void onFinish() {
    }
}
