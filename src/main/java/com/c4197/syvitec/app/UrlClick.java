/*
 * Click listener that opens the URL given at construction in the web page screen, with an empty
 * title.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.utils.navigation.AccountNavigator;

class UrlClick implements View.OnClickListener {
    final SyviTecUserCenterActivity activity;

    final String url;

    UrlClick(SyviTecUserCenterActivity userCenterActivity, String link) {
        activity = userCenterActivity;
        url = link;
    }

    @Override
    public void onClick(View view) {
        AccountNavigator.openWebPage(activity.mContext, "", url);
    }
}
