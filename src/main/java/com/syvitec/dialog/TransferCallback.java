package com.syvitec.dialog;

/**
 * 账号财富转移完成。
 */
public interface TransferCallback {
    void onTransferred();
}
