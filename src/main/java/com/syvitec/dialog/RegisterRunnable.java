/*
 * Opens the default login dialog through the parent's flow with the phone number, account name,
 * register info and listener that the parent captured.
 */
package com.syvitec.dialog;

class RegisterRunnable implements Runnable {
    final ShanyanCheckListener parent;

    RegisterRunnable(ShanyanCheckListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.flow.showDefaultLoginDialog(parent.context, parent.phoneNumber, parent.accountName, parent.registerInfoBean, parent.loginCallBack);
    }
}
