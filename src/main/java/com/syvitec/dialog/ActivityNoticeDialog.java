package com.syvitec.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.syvitec.bean.Announcement;

/**
 * 活动公告（登录后弹出）。
 */
public class ActivityNoticeDialog extends NoticePopupDialog {

    public ActivityNoticeDialog(Context context) {
        super(context);
    }

    public void setData(Announcement data) {
        if (data != null) {
            title = data.title;
            content = TextUtils.isEmpty(data.content) ? data.summary : data.content;
            detailLink = data.detailLink;
        }
    }
}
