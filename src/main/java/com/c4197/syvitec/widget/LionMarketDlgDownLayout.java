package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 弹窗里的市场应用下载入口。
 */
public class LionMarketDlgDownLayout extends LionMarketDownLayout {

    public LionMarketDlgDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
