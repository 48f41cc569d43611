package com.syvitec.dialog;

/**
 * 确认弹窗的“确定”。
 */
public interface OnConfirmListener {
    void onConfirm();
}
