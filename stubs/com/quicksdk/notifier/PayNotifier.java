/* Stand-in for QuickSDK's com.quicksdk.notifier.PayNotifier (the QuickSDK host is outside code). */
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String msg, String trace);
}
