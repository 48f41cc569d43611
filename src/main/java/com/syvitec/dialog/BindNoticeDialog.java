package com.syvitec.dialog;

import android.content.Context;

/**
 * 绑定手机提示弹窗
 */
public class BindNoticeDialog extends NoticeDialog {

    public BindNoticeDialog(Context context) {
        super(context);
    }
}
