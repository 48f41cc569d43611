package com.syvitec.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.syvitec.bean.PushNoticeBean;

/**
 * 推送公告（登录后弹出）。
 */
public class PushNoticeDialog extends NoticePopupDialog {

    public PushNoticeDialog(Context context) {
        super(context);
    }

    public void setData(PushNoticeBean data) {
        if (data != null) {
            title = data.title;
            content = TextUtils.isEmpty(data.content) ? data.summary : data.content;
            detailLink = data.detailLink;
        }
    }
}
