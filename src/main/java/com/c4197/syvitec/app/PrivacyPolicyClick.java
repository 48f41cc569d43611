/*
 * Opens the privacy policy URL in the web page screen, with a fixed Chinese title string instead
 * of a string resource.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.utils.ActionKeys;
import com.c4197.syvitec.utils.navigation.AccountNavigator;

class PrivacyPolicyClick implements View.OnClickListener {

    final SyviTecUserCenterActivity activity;

    PrivacyPolicyClick(SyviTecUserCenterActivity userCenterActivity) {
        activity = userCenterActivity;
    }

    @Override
    public void onClick(View v) {
        AccountNavigator.openWebPage(activity.mContext, "隐私政策", ActionKeys.PRIVACY_POLICY_URL);
    }
}
