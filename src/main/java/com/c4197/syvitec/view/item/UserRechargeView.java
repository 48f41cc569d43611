/*
 * Item whose text is an HTML-formatted string resource and whose click opens wallet recharge. It
 * registers with LifecycleRegistry so the click listener, which holds a reference to this view, is
 * removed when the activity is destroyed.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.pay.sdk.user.R;

public class UserRechargeView extends TextView implements ActivityDestroyable {

    public UserRechargeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setText(Html.fromHtml(context.getString(R.string.c4197_lion_text_user_recharge_coin)));
        setOnClickListener(new RechargeClickListener(this));
        LifecycleRegistry.getInstance().register(context, this);
    }

    @Override
    public void onActivityDestroy() {
        setOnClickListener(null);
    }
}
