package com.c4197.syvitec.manager;

import com.c4197.syvitec.fragment.PayWebFragmentListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 各支付页（充值卡、游戏卡、QQ 钱包……）的支付结果码，交给正在等待的订单页。
 */
public class PayResultManager {

    private static PayResultManager mIns;

    private final CopyOnWriteArrayList<PayWebFragmentListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized PayResultManager getInstance() {
        if (mIns == null) {
            mIns = new PayResultManager();
        }
        return mIns;
    }

    public void addListener(PayWebFragmentListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(PayWebFragmentListener listener) {
        mListeners.remove(listener);
    }

    public void onPayResult(int resultCode) {
        for (PayWebFragmentListener listener : mListeners) {
            listener.onPayResult(resultCode);
        }
    }
}
