/*
 * Runnable that picks the login path from the host's loginByToken flag when it runs, not when
 * clicked: token login when true, account login otherwise.
 */
package com.syvitec.dialog;

class TokenLoginRunnable implements Runnable {
    final TokenLoginClickListener parent;

    TokenLoginRunnable(TokenLoginClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (!this.parent.owner.loginByToken) {
            this.parent.owner.loginWithAccount();
        } else {
            this.parent.owner.loginWithToken();
        }
    }
}
