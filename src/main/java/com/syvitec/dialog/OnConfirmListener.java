package com.syvitec.dialog;

/**
 * 弹窗确认回调
 */
public interface OnConfirmListener {

    void onConfirm();
}
