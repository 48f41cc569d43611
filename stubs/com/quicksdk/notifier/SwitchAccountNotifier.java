/* Stand-in for QuickSDK's com.quicksdk.notifier.SwitchAccountNotifier (the QuickSDK host is outside code). */
package com.quicksdk.notifier;

public interface SwitchAccountNotifier extends LoginNotifier {
}
