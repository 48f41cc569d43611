package com.syvitec.dialog;

import android.content.Context;

/**
 * 登录流程中的提示弹窗
 */
public class TipDialog extends NoticeDialog {

    public TipDialog(Context context) {
        super(context);
    }
}
