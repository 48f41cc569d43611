package com.syvitec.dialog;

import android.content.Context;
import android.view.View;

import com.c4197.pay.sdk.user.R;
import com.c4197.syvitec.callback.DialogDismissListener;

/**
 * 登录后的列表提醒弹窗（即将过期的券、可领的券与返利活动）：标题、列表、关闭
 */
public abstract class BaseListDialog extends BaseDialog implements View.OnClickListener {

    private DialogDismissListener dismissAction;

    public BaseListDialog(Context context) {
        super(context);
    }

    public void setDismissAction(DialogDismissListener dismissAction) {
        this.dismissAction = dismissAction;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_pending_coupon;
    }

    @Override
    protected void initViews(View parent) {
        parent.findViewById(R.id.c4197_lion_dlg_close).setOnClickListener(this);
        initListView(parent);
    }

    protected abstract void initListView(View parent);

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissAction != null) {
            dismissAction.onDialogDismiss();
        }
    }
}
