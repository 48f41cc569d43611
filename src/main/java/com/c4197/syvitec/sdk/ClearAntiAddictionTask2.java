package com.c4197.syvitec.sdk;

import com.c4197.syvitec.utils.antiaddiction.AntiAddictionManager;

class ClearAntiAddictionTask2 implements Runnable {

    private final SyviTecSdkOL owner;

    ClearAntiAddictionTask2(SyviTecSdkOL owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AntiAddictionManager.getInstance().clear();
    }
}
