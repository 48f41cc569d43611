/*
 * Click handler, run through ThrottledClickListener's onThrottledClick, that opens a web page with
 * an empty title at the subsidiary-account URL that ConfigLoadRequest builds for the activity.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.callback.ThrottledClickListener;
import com.c4197.syvitec.request.ConfigLoadRequest;
import com.c4197.syvitec.utils.navigation.AccountNavigator;

class UserCenterAccountClickListener extends ThrottledClickListener {


    final SyviTecUserCenterActivity activity;

    UserCenterAccountClickListener(SyviTecUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        AccountNavigator.openWebPage(activity, "", ConfigLoadRequest.getUserSubsidiaryUrl(activity));
    }

}
