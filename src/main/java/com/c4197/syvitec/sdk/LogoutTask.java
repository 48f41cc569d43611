/*
 * Runnable that logs the user out through the SDK singleton, using the owner's activity as read at
 * run time.
 */
package com.c4197.syvitec.sdk;

class LogoutTask implements Runnable {

    private final SyviTecSdkOL owner;

    LogoutTask(SyviTecSdkOL owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SDK.getInstance().logout(owner.mActivity);
    }
}
