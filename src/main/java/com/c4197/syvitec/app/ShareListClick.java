/*
 * Opens the share list URL in the web page screen, with its title read from a string resource
 * through the activity's context.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.utils.ActionKeys;
import com.c4197.syvitec.utils.navigation.AccountNavigator;
import com.c4197.pay.sdk.user.R;

class ShareListClick implements View.OnClickListener {

    final SyviTecUserCenterActivity activity;

    ShareListClick(SyviTecUserCenterActivity userCenterActivity) {
        activity = userCenterActivity;
    }

    @Override
    public void onClick(View v) {


        AccountNavigator.openWebPage(activity.mContext,
                activity.mContext.getResources().getString(R.string.c4197_lion_text_privacy_share_list),
                ActionKeys.SHARE_LIST_URL);
    }
}
