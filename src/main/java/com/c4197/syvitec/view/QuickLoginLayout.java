package com.c4197.syvitec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c4197.syvitec.sdk.R;

/**
 * 登录框底部"用应用市场账号登录"的两个按钮：第一个 4197 应用市场，第二个虫虫助手
 */
public class QuickLoginLayout extends LinearLayout {

    QuickLoginCallback quickLoginCallback;

    public QuickLoginLayout(Context context) {
        this(context, null);
    }

    public QuickLoginLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TextView first = new TextView(context);
        first.setText(R.string.c4197_lion_text_quick_login_market);
        first.setOnClickListener(new QuickLoginFirstClickListener(this));
        addView(first, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView second = new TextView(context);
        second.setText(R.string.c4197_lion_text_quick_login_ccplay);
        second.setOnClickListener(new QuickLoginSecondClickListener(this));
        addView(second, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setQuickLoginAction(QuickLoginCallback callback) {
        quickLoginCallback = callback;
    }
}
