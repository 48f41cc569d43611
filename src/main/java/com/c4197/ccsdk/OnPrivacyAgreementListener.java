/*
 * Receives the user's answer to the privacy agreement dialog.
 */
package com.c4197.ccsdk;

/**
 * 数据、隐私协议执行的具体操作，（比如在同意时初始化，不同意关闭应用）
 */
public interface OnPrivacyAgreementListener {
    void onAgree();

    void onDisagree();
}
