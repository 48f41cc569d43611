package com.syvitec.dialog;

import android.app.Activity;
import android.view.View;

import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.navigation.AntiAddictionLauncher;

class MaskConfirmClickListener implements View.OnClickListener {
    final MaskDialog dialog;

    MaskConfirmClickListener(MaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (v.getId() == R.id.c4197_lion_dlg_sure) {
            // 去认证：打开实名认证页，它关闭后（onActivityResult 1299）暂停的支付得到结果
            AntiAddictionLauncher.launchSystemActivity((Activity) dialog.mContext);
        } else if (dialog.doneListener != null) {
            // 不认证就离开：暂停的支付或游戏的认证请求在这里得到结果
            dialog.doneListener.onAuthConfirm();
        }
    }
}
