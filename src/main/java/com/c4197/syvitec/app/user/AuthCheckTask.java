/*
 * Runnable that checks the SDK's entity-auth settings, and only when they both require auth and
 * say to show it, marks the recharge activity to skip its auth check and submits the recharge
 * again.
 */
package com.c4197.syvitec.app.user;

import com.syvitec.bean.EntityAuthBean;
import com.c4197.syvitec.sdk.SDK;

class AuthCheckTask implements Runnable {
    final MyWalletRechargeCCActivity activity;

    AuthCheckTask(MyWalletRechargeCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EntityAuthBean entityAuthBean = SDK.getInstance().getEntityAuthBean();
        if (entityAuthBean.isNeedAuth() && entityAuthBean.showUserAuth()) {
            this.activity.skipAuthCheck = true;
            this.activity.submitRecharge();
        }
    }
}
