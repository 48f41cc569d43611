package com.c4197.syvitec.sdk;

class LogoutTask2 implements Runnable {

    private final SyviTecSdkOL owner;

    LogoutTask2(SyviTecSdkOL owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SDK.getInstance().logout(owner.mActivity);
    }
}
