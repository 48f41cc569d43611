/*
 * Runnable whose run method does nothing.
 */
package com.c4197.syvitec.sdk;

class NoOpTask implements Runnable {

    private final SyviTecSdkOL owner;

    NoOpTask(SyviTecSdkOL owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

    }
}
