package com.syvitec.dialog;

/**
 * 输入充值账号后的回调
 */
public interface AccountInputListener {

    void onAccountInput(String account);
}
