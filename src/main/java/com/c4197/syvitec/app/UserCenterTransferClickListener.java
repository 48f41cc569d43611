/*
 * Click handler for the game transfer entry, run through ThrottledClickListener. Nothing happens
 * unless the SDK allows a transfer for this activity. If it does, a setting chooses between two
 * actions: open the transfer account center URL as a new web page with an empty title, or show the
 * activity's own popup.
 */
package com.c4197.syvitec.app;

import android.view.View;

import com.c4197.syvitec.callback.ThrottledClickListener;
import com.c4197.syvitec.request.ConfigLoadRequest;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.SdkSettings;
import com.c4197.syvitec.utils.navigation.AccountNavigator;

class UserCenterTransferClickListener extends ThrottledClickListener {


    final SyviTecUserCenterActivity activity;

    UserCenterTransferClickListener(SyviTecUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        if (SDK.getInstance().canTransferSubsidiary(activity)) {
            // True opens a separate web page; false keeps the user on this page with showPopup.
            boolean newWindow = SdkSettings.getInstance().isTransferInNewWindow();
            if (newWindow) {
                // 打开新页面
                AccountNavigator.openWebPage(activity, "", ConfigLoadRequest.getTransferAccountCenterUrl(activity));
            } else {
                activity.showPopup();
            }
        }
    }

}
