package com.syvitec.dialog;

import android.app.Activity;
import android.view.View;

import com.c4197.syvitec.sdk.R;

/**
 * 注销申请的截图示例说明。
 */
public class DeleteHelpDialog extends BaseDialog implements View.OnClickListener {

    public DeleteHelpDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_delete_help;
    }

    @Override
    protected void initViews(View rootView) {
        rootView.findViewById(R.id.c4197_lion_dlg_delete_help_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
