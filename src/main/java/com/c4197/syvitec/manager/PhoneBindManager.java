package com.c4197.syvitec.manager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 绑定手机（闪验绑定、验证码绑定）的结果分发。
 */
public class PhoneBindManager {

    public interface PhoneBindListener {
        void onPhoneBindResult(boolean bound);
    }

    private static PhoneBindManager mIns;

    private final CopyOnWriteArrayList<PhoneBindListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized PhoneBindManager getInstance() {
        if (mIns == null) {
            mIns = new PhoneBindManager();
        }
        return mIns;
    }

    public void addListener(PhoneBindListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(PhoneBindListener listener) {
        mListeners.remove(listener);
    }

    public void notifyPhoneBindResult(boolean bound) {
        for (PhoneBindListener listener : mListeners) {
            listener.onPhoneBindResult(bound);
        }
    }
}
