/* Stand-in for QuickSDK's com.quicksdk.notifier.LoginNotifier (the QuickSDK host is outside code). */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String msg, String trace);
}
