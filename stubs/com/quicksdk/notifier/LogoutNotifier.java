/* Stand-in for QuickSDK's com.quicksdk.notifier.LogoutNotifier (the QuickSDK host is outside code). */
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String msg, String trace);
}
