package com.syvitec.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.syvitec.bean.UserCenterProfile;
import com.c4197.syvitec.sdk.R;

/**
 * 提交注销申请前确认。
 */
public class DeleteConfirmDialog extends BaseDialog implements View.OnClickListener {
    private UserCenterProfile user;
    private View.OnClickListener confirmListener;

    public DeleteConfirmDialog(Activity activity, UserCenterProfile user) {
        super(activity);
        this.user = user;
    }

    public DeleteConfirmDialog setOnConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_delete_confirm;
    }

    @Override
    protected void initViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.c4197_lion_dlg_delete_confirm_msg))
                .setText(mContext.getString(R.string.c4197_lion_text_delete_confirm, user != null ? user.username : ""));
        rootView.findViewById(R.id.c4197_lion_dlg_delete_confirm_sure).setOnClickListener(this);
        rootView.findViewById(R.id.c4197_lion_dlg_delete_confirm_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.c4197_lion_dlg_delete_confirm_sure && confirmListener != null) {
            confirmListener.onClick(v);
        }
    }
}
