/*
 * Title bar that, once inflated, makes its close view visible and gives it a
 * TitleBackClickListener built with this layout.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.c4197.syvitec.R;
import com.c4197.syvitec.sdk.SDK;

public class TitleLayout extends RelativeLayout {

    public TitleLayout(Context context) {
        super(context);
    }

    public TitleLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated children must include this id, because the result is used without a null
        // check.
        View findViewById = findViewById(R.id.c4197_lion_activity_user_auth_close);
        SDK.getInstance().getEntityAuthBean();
        findViewById.setVisibility(View.VISIBLE);
        findViewById.setOnClickListener(new TitleBackClickListener(this));
    }
}
