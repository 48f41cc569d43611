package com.c4197.syvitec.observer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SDK 事件（支付结果）监听的登记。
 */
public class SdkEventNotifier {

    private static SdkEventNotifier mIns;

    private final CopyOnWriteArrayList<PayCallback> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized SdkEventNotifier getInstance() {
        if (mIns == null) {
            mIns = new SdkEventNotifier();
        }
        return mIns;
    }

    public void addListener(PayCallback listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(PayCallback listener) {
        mListeners.remove(listener);
    }
}
