package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.syvitec.bean.AppInfo;
import com.c4197.syvitec.utils.ActivityUtils;

/**
 * 下载市场应用的入口：显示市场应用的名称，点击打开它的下载地址。
 */
public class LionMarketDownLayout extends TextView implements View.OnClickListener {

    static AppInfo appInfo;

    public LionMarketDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setEntitySimpleAppInfoBean(AppInfo info) {
        setText(info.title);
    }

    @Override
    public void onClick(View v) {
        if (appInfo != null) {
            ActivityUtils.openUrl(getContext(), appInfo.downloadUrl);
        }
    }
}
