/*
 * Adds a cancel-login event to SdkLoginListener for the return button of LoginProgressDialog.
 */
package com.syvitec.dialog;

import com.c4197.ccsdk.SdkLoginListener;

/**
 * 登录中点击返回按钮事件
 */
public interface LoginProgressListener extends SdkLoginListener {

    void onCancelLogin();
}
