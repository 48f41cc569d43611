/*
 * Explains an account unbinding for a pay type and offers a button that opens a fixed app package
 * if it is installed, or else a download link. initViews looks the package up once and stores
 * appInfo. Both the button label here and UnbindNoticeDownloadListener use appInfo to choose the
 * action.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.sdk.R;

public class UnbindNoticeDialog extends BaseDialog {
    private int type;
    PackageInfo appInfo;

    public UnbindNoticeDialog(Context context) {
        super(context);

    }

    public UnbindNoticeDialog setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_unbind_notice;
    }

    @Override
    protected void initViews(View view) {
        TextView textView = (TextView) view.findViewById(R.id.c4197_lion_dlg_unbind_notice);
        String format = this.mContext.getResources().getString(R.string.c4197_lion_text_unbind_account_info);
        // Type 3 selects one pay-type label; every other value, including the default 0, selects
        // the other.
        String payTypeText = 3 == type ? this.mContext.getResources().getString(R.string.c4197_lion_text_pay_type_qq) : this.mContext.getResources().getString(R.string.c4197_lion_text_pay_type_weixin);
        textView.setText(String.format(format, payTypeText));

        view.findViewById(R.id.c4197_lion_dlg_close).setOnClickListener(new UnbindNoticeCloseListener(this));
        try {
            // A missing package throws NameNotFoundException, which leaves appInfo null and so
            // selects the download label and path.
            this.appInfo = this.getContext().getPackageManager().getPackageInfo("com.market4197.discount", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView downOrOpen = (TextView) view.findViewById(R.id.c4197_lion_layout_notice_down_syvitec_btn);
        if (appInfo != null) {
            downOrOpen.setText(R.string.c4197_lion_text_open);
        } else {
            downOrOpen.setText(R.string.c4197_lion_text_download_market);
        }
        downOrOpen.setOnClickListener(new UnbindNoticeDownloadListener(this));
    }

}
