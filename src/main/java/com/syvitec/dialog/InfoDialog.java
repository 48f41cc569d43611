package com.syvitec.dialog;

import android.content.Context;

import com.syvitec.bean.PopInfo;

/**
 * 运营弹窗：标题与内容来自 PopInfo
 */
public class InfoDialog extends NoticeDialog {

    public InfoDialog(Context context, PopInfo data) {
        super(context);
        setTitle(data.popTitle);
        setContent(data.popContent);
    }
}
