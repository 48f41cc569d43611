/*
 * Nickname row whose clicks go to NickNameClickListener. showNickNameDialog opens an
 * UpdateNicknameDialog, and at most one such dialog is referenced at a time. updateNickName shows
 * a loading dialog through the forwarded listener. It then posts an UpdateProfileRequest whose
 * NickNameUpdateRequest handler receives the caller's callback and the new name.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.c4197.syvitec.callback.CodeListener;
import com.syvitec.dialog.NicknameChangeListener;
import com.syvitec.dialog.UpdateNicknameDialog;
import com.c4197.syvitec.request.UpdateProfileRequest;
import com.c4197.syvitec.sdk.R;

public class UserNickNameView extends UserItemView {


    /**
     * 是否在用户中心中使用
     */
    boolean inUserCenter;

    public void setInUserCenter(boolean mInUserCenter) {
        this.inUserCenter = mInUserCenter;
    }

    public UserNickNameView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnClickListener(new NickNameClickListener(this));
    }

    public void showNickNameDialog(String nickName) {

        // Replaces any earlier dialog so only one stays referenced.
        dismissNickNameDialog();
        nickNameDialog = new UpdateNicknameDialog(getContext());
        nickNameDialog.setNickname(nickName);
        nickNameDialog.setListener(new NickNameDialogListener(this));
        nickNameDialog.show();
    }

    final void dismissNickNameDialog() {
        if (nickNameDialog != null) {
            // Detaching the listener before dismiss keeps the old dialog from calling back into
            // this view.
            nickNameDialog.setListener((NicknameChangeListener) null);
            nickNameDialog.dismiss();
            nickNameDialog = null;
        }
    }

    final void updateNickName(String userID, String nickName,
                              CodeListener callback) {
        // Does nothing unless a LoadingDialogListener has been set through setOnDlgLoadingAction.
        showDlgLoading(getResources().getString(R.string.c4197_lion_dlg_update_nick_name_ing));

        // 修改昵称
        UpdateProfileRequest updateRequest = new UpdateProfileRequest(getContext(), userID, nickName, new NickNameUpdateRequest(this, callback, nickName));
        updateRequest.postRequest();
    }

    private UpdateNicknameDialog nickNameDialog;

    @Override
    public void onActivityDestroy() {
         super.onActivityDestroy();
        setOnClickListener(null);
    }
}
