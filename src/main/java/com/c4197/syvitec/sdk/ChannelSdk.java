/*
 * Supplies shared defaults for channel SDK subclasses of SDK: version code 2, not the self SDK,
 * and no logout picture. User ids are prefixed with the app id, and exiting shows BaseDialog after
 * the parent's exit handling.
 */
package com.c4197.syvitec.sdk;

import android.app.Activity;
import android.content.Context;

import com.c4197.ccsdk.SdkExitAppListener;

/**
 * 渠道SDK父类
 */
public abstract class ChannelSdk extends SDK {
    /**
     * Joins app id and user id, e.g. app "10" and user "u1" give "10#,#u1".
     */
    public final static String SDK_USER = "%s#,#%s";

    @Override
    protected void initLogoutPicture(Context context) {

    }

    public String formatUser(String userId) {
        return String.format(SDK_USER, mAppId, userId);
    }

    @Override
    public int getSdkVersionCode() {
        return 2;
    }

    @Override
    public boolean isSelfSdk() {
        return false;
    }

    @Override
    protected void exitApp(Activity activity, SdkExitAppListener sdkExitAppListener) {
        super.exitApp(activity, sdkExitAppListener);
        new BaseDialog(activity, sdkExitAppListener).show();
    }


}
