package com.syvitec.dialog;

/**
 * 实名认证遮罩弹窗完成回调
 */
public interface AuthDoneCallback {

    void onAuthConfirm();
}
