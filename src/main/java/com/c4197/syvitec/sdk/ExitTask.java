/*
 * Runnable that terminates the Java process with exit status -1 when run.
 */
package com.c4197.syvitec.sdk;

class ExitTask implements Runnable {

    private final SyviTecSdkOL owner;

    ExitTask(SyviTecSdkOL owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        System.exit(-1);
    }
}
