/* Stand-in for QuickSDK's com.quicksdk.net.Connect: QuickSDK checks the channel login and tells the game. */
package com.quicksdk.net;

import android.app.Activity;
import android.text.TextUtils;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

public class Connect {
    private static final Connect INSTANCE = new Connect();

    public static Connect getInstance() {
        return INSTANCE;
    }

    /** A channel login needs a uid and a token; QuickSDK hands the account to the game's notifier. */
    public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
        if (notifier == null) {
            return;
        }
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUID()) || TextUtils.isEmpty(userInfo.getToken())) {
            notifier.onFailed("channel login without uid or token", "");
        } else {
            notifier.onSuccess(userInfo);
        }
    }
}
