/*
 * Request listener for a nickname update: success shows a success toast and hands the nickname it
 * was built with to the callback, failure toasts the server's description, and finish closes the
 * view's loading dialog.
 */
package com.c4197.syvitec.view.item;

import com.c4197.syvitec.callback.CodeListener;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;

class NickNameUpdateRequest extends RequestListenerAdapter {
    final CodeListener callback;
    final UserNickNameView view;
    final String nickName;


    NickNameUpdateRequest(UserNickNameView view, CodeListener callback, String nickName) {
        this.view = view;
        this.callback = callback;
        this.nickName = nickName;
    }

    @Override
    public void onSuccess(Object entity) {
        super.onSuccess(entity);
        ToastUtils.showToast(view.getContext(), view.getResources().getString(R.string.c4197_lion_toast_update_user_info_success));
        // With a null callback the update is reported only by the toast.
        if (callback != null)
            callback.onCodeSent(nickName);

    }

    @Override
    public void onFailure(int errorCode, String descrip) {
        super.onFailure(errorCode, descrip);
        ToastUtils.showToast(view.getContext(), descrip);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        view.closeDlgLoading();
    }
}
