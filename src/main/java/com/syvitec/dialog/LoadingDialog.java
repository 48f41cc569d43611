package com.syvitec.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.c4197.syvitec.sdk.R;

/**
 * 加载中弹窗
 */
public class LoadingDialog extends BaseDialog {

    private String message;
    private boolean isForAuth;

    public LoadingDialog(Context context, String message) {
        this(context, message, false);
    }

    /**
     * @param isForAuth 显示在一键登录授权页之上时不压暗背景
     */
    public LoadingDialog(Context context, String message, boolean isForAuth) {
        super(context);
        this.message = message;
        this.isForAuth = isForAuth;
        setCanceledOnTouchOutside(false);
    }

    @Override
    public LoadingDialog applyCancelable(boolean cancelable) {
        super.applyCancelable(cancelable);
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_loading;
    }

    @Override
    protected void initViews(View rootView) {
        if (isForAuth && getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        TextView content = (TextView) rootView.findViewById(R.id.c4197_lion_dlg_loading_content);
        content.setText(TextUtils.isEmpty(message) ? mContext.getString(R.string.c4197_lion_dlg_loading) : message);
    }
}
