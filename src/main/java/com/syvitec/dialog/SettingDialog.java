package com.syvitec.dialog;

import android.content.Context;

import com.syvitec.bean.CancelPopConfig;

/**
 * 挽留弹窗：取消支付时用 cancelTitle/cancelContent，游戏界面用 popTitle/popContent
 */
public class SettingDialog extends NoticeDialog {

    public SettingDialog(Context context, CancelPopConfig data, boolean fromUserCenter) {
        super(context);
        setTitle(fromUserCenter ? data.popTitle : data.cancelTitle);
        setContent(fromUserCenter ? data.popContent : data.cancelContent);
    }
}
