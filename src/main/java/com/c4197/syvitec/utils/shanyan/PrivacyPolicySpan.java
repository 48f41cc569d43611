/*
 * Clickable text span that opens the privacy policy page through AccountNavigator, using a fixed
 * title literal instead of a string resource.
 */
package com.c4197.syvitec.utils.shanyan;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.c4197.syvitec.utils.ActionKeys;
import com.c4197.syvitec.utils.navigation.AccountNavigator;

final class PrivacyPolicySpan extends ClickableSpan {
    final Context context;

    PrivacyPolicySpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        AccountNavigator.openWebPage(context, "隐私政策", ActionKeys.PRIVACY_POLICY_URL);
    }
}
