package com.c4197.syvitec.manager;

import com.c4197.syvitec.utils.listener.PayFinishListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 钱包充值订单页的支付结果，交给登记的 {@link PayFinishListener}。
 */
public class PayCallbackManager {

    private static PayCallbackManager mIns;

    private final CopyOnWriteArrayList<PayFinishListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized PayCallbackManager getInstance() {
        if (mIns == null) {
            mIns = new PayCallbackManager();
        }
        return mIns;
    }

    public void addListener(PayFinishListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(PayFinishListener listener) {
        mListeners.remove(listener);
    }

    public void onPayResult(int resultCode) {
        for (PayFinishListener listener : mListeners) {
            listener.onFinish(resultCode);
        }
    }
}
