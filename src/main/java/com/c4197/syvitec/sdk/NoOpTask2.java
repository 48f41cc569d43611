package com.c4197.syvitec.sdk;

class NoOpTask2 implements Runnable {

    private final SyviTecSdkOL owner;

    NoOpTask2(SyviTecSdkOL owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

    }
}
