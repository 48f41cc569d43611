/*
 * Shows a static explanation layout whose confirm button just dismisses the dialog, through
 * SubsidiaryExplainDismissListener.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.view.View;

import com.c4197.syvitec.sdk.R;

public class SubsidiaryExplainDialog extends BaseDialog {

    public SubsidiaryExplainDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_subsidiary_explain;
    }

    @Override
    protected void initViews(View view) {
        view.findViewById(R.id.c4197_lion_dlg_add_subsidiary_confirm).setOnClickListener(new SubsidiaryExplainDismissListener(this));
    }

}
