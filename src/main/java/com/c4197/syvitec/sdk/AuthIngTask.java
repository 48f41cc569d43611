/*
 * Runnable that starts authentication through AuthManager and routes the outcome to an
 * AuthIngCallback, which reaches the owner through this task's owner field.
 */
package com.c4197.syvitec.sdk;

import com.c4197.syvitec.utils.shanyan.AuthManager;

class AuthIngTask implements Runnable {

    final SyviTecSdkOL owner;

    AuthIngTask(SyviTecSdkOL owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AuthManager.getInstance().authenticate(new AuthIngCallback(this));
    }
}
