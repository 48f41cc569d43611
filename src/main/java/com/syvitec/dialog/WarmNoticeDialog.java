package com.syvitec.dialog;

import android.content.Context;

import com.c4197.syvitec.sdk.R;

/**
 * 温馨提示（如修改密码提醒）
 */
public class WarmNoticeDialog extends NoticeDialog {

    public WarmNoticeDialog(Context context, String text) {
        super(context);
        setTitle(context.getString(R.string.c4197_lion_dlg_warm_prompt));
        setContent(text);
    }
}
