package com.syvitec.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.c4197.syvitec.sdk.R;

/**
 * 实名认证遮罩：未实名时盖住游戏，确认后去实名，取消则把结果交给完成回调
 */
public class MaskDialog extends NoticeDialog {

    AuthDoneCallback doneListener;
    private boolean fullScreen;

    public MaskDialog(Context context) {
        super(context);
        setTitle(context.getString(R.string.c4197_lion_dlg_user_auth_title));
        setContentText(context.getString(R.string.c4197_lion_dlg_user_auth_content));
        setConfirmText(context.getString(R.string.c4197_lion_dlg_user_auth_go));
        setConfirmListener(new MaskConfirmClickListener(this));
        setCancelListener(new MaskConfirmClickListener(this));
    }

    @Override
    public MaskDialog applyCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public MaskDialog applyCanceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public MaskDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public MaskDialog setDoneListener(AuthDoneCallback listener) {
        this.doneListener = listener;
        return this;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        if (fullScreen && getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
