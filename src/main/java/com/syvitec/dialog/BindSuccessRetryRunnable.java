/*
 * Reports the parent's user as logged in through the owner's listener, and does nothing if that
 * listener is null.
 */
package com.syvitec.dialog;

/** startBind 回调, 通知登录成功 */
class BindSuccessRetryRunnable implements Runnable {
    final PasswordTipLoginCallback parent;

    BindSuccessRetryRunnable(PasswordTipLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.owner.loginCallBack != null) {
            parent.owner.loginCallBack.onLoginSuccess(parent.sdkUser);
        }
    }
}
