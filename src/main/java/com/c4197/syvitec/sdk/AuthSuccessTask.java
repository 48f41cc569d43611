/*
 * Runnable that starts authentication through AuthManager with an AuthSuccessCallback, which reads
 * the owner's listeners through this task when the result arrives.
 */
package com.c4197.syvitec.sdk;

import com.c4197.syvitec.utils.shanyan.AuthManager;

class AuthSuccessTask implements Runnable {

    final SyviTecSdkOL owner;

    AuthSuccessTask(SyviTecSdkOL owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AuthManager.getInstance().authenticate(new AuthSuccessCallback(this));
    }
}
