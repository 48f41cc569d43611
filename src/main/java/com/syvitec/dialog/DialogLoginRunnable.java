/*
 * Asks the parent's flow to log in by account, using the phone number, account name, register info
 * and listener that the parent captured.
 */
package com.syvitec.dialog;

class DialogLoginRunnable implements Runnable {
    final ShanyanCheckListener parent;

    DialogLoginRunnable(ShanyanCheckListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.flow.loginByAccount(parent.context, parent.phoneNumber, parent.accountName, parent.registerInfoBean, parent.loginCallBack);
    }
}
