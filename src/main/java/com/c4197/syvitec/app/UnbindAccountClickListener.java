/*
 * Handles the bind or unbind account click on the user information page. It first looks up one
 * specific installed package. If that package is missing or older than a fixed version code, the
 * only result is an install prompt toast. Otherwise an unbound account gets a toast, a loading
 * dialog and two delayed tasks. A bound account gets a notice dialog whose confirm action is
 * UnbindConfirmClickListener.
 */
package com.c4197.syvitec.app;

import android.content.pm.PackageInfo;
import android.view.View;

import com.c4197.pay.sdk.user.R;
import com.syvitec.dialog.NoticeDialog;
import com.c4197.syvitec.utils.AppInfoUtils;
import com.c4197.syvitec.utils.HandlerUtils;
import com.c4197.syvitec.utils.ToastUtils;

class UnbindAccountClickListener implements View.OnClickListener {


    final SyviTecUserInformationActivity activity;

    UnbindAccountClickListener(SyviTecUserInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null PackageInfo is treated as not installed; flags 0 asks for no extra package
        // details.
        PackageInfo pkgInfo = AppInfoUtils.getPackageInfo(activity.mContext, "com.lion.market", 0);
        if (pkgInfo != null) { // 已安装
            if (pkgInfo.versionCode < 2020061814) {
                ToastUtils.showToast(activity.mContext, "请先安装虫虫助手");
            } else {
                // 未绑定
                if (!activity.hasCcAccount) {
                    ToastUtils.showToast(activity.mContext, activity.mContext.getResources().getString(R.string.c4197_lion_text_toast_jumping_cc_bind_account));
                    activity.showDlgLoading();
                    // Both tasks go through the activity handler. The binding app opens after 200
                    // ms, and the loading dialog closes after 3000 ms, so it stays up while the
                    // other app starts.
                    HandlerUtils.postDelayed(activity.mHandler, new CloseLoadingTask(this), 3000);
                    HandlerUtils.postDelayed(activity.mHandler, new OpenCcAppTask(this), 200);
                } else { // 已绑定
                    // The confirm listener gets this dialog instance so it can dismiss it before
                    // acting.
                    NoticeDialog dialog = new NoticeDialog(activity.mContext);
                    dialog
                            .setShowClose(true)
                            .setContentText(activity.mContext.getResources().getString(R.string.c4197_lion_text_dlg_unbind_cc_account_notice))
                            .setCancelText(activity.mContext.getResources().getString(R.string.c4197_lion_dlg_cancel))
                            .setConfirmText(activity.mContext.getResources().getString(R.string.c4197_lion_text_unbind_account))
                            .setConfirmListener(new UnbindConfirmClickListener(this, dialog));
                    dialog.show();
                }
            }

        } else { // 未安装
            ToastUtils.showToast(activity.mContext, "请先安装虫虫助手");
        }
    }

}
