/*
 * Runs after a delay once an identity submission succeeds. It notifies auth-status observers,
 * shows the server's message as a toast and tells the layout's auth listener that authentication
 * is in progress for the current SDK user.
 */
package com.c4197.syvitec.widget;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.observer.AuthStatusDispatcher;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * Runnable that handles authentication in progress
 */
class AuthIngRunnable implements Runnable {
    
    final UserAuthCallback callback;
    final Pair pair;
    
    AuthIngRunnable(UserAuthCallback callback, Pair pair) {
        this.callback = callback;
        this.pair = pair;
    }
    
    @Override
    public void run() {
        AuthStatusDispatcher.getInstance().updateAction();
        // pair.second must be a String, or this cast throws.
        ToastUtils.showToast(callback.layout.getContext(), (String) pair.second);
        if (callback.layout.authListener != null) {
            callback.layout.authListener.onAuthIng(SDK.getInstance().getSdkUser());
        }
    }
}
