/* Stand-in for QuickSDK's com.quicksdk.notifier.ExitNotifier (the QuickSDK host is outside code). */
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String msg, String trace);
}
