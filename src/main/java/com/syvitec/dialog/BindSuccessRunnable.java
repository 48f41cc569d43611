/*
 * Reports the parent's user as logged in through the owner's listener, and does nothing when that
 * listener is null.
 */
package com.syvitec.dialog;

/** startBind 回调, 通知登录成功 */
class BindSuccessRunnable implements Runnable {
    final PasswordTipLoginCallback parent;

    BindSuccessRunnable(PasswordTipLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.owner.loginCallBack != null) {
            parent.owner.loginCallBack.onLoginSuccess(parent.sdkUser);
        }
    }
}
