/*
 * Variant of UserAuthContentLayout that starts with needFinishActivity false and adds control over
 * a switch-account view found after inflation.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.sdk.R;

public class UserAuthContentExtendLayout extends UserAuthContentLayout {

    private TextView switchAccountView;

    public UserAuthContentExtendLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Set after super, so it overrides the base constructor; setNeedFinishActivity can still
        // change it later.
        needFinishActivity = false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        switchAccountView = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_switch_account);
    }

    // true hides the switch-account entry, false shows it
    public void setSwitchAccountVisible(boolean visible) {
        // Calls made before onFinishInflate find no view and do nothing.
        if (switchAccountView != null) {
            switchAccountView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }
}
