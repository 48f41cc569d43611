/* Stand-in for QuickSDK's com.quicksdk.notifier.InitNotifier (the QuickSDK host is outside code). */
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String msg, String trace);
}
