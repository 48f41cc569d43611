/*
 * Opens the user info list URL in the web page screen, with the title read from a string resource
 * through the activity's context.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.utils.ActionKeys;
import com.c4197.syvitec.utils.navigation.AccountNavigator;
import com.c4197.pay.sdk.user.R;

class UserInfoListClick implements View.OnClickListener {

    final SyviTecUserCenterActivity activity;

    UserInfoListClick(SyviTecUserCenterActivity userCenterActivity) {
        activity = userCenterActivity;
    }

    @Override
    public void onClick(View v) {
        AccountNavigator.openWebPage(activity.mContext,
                activity.mContext.getResources().getString(R.string.c4197_lion_text_privacy_user_info_list),
                ActionKeys.USER_INFO_LIST_URL);
    }
}
