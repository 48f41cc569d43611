/*
 * Single no-argument callback, registered via SdkInterface.setUnderageLogoutOrKillAppListener.
 */
package com.c4197.ccsdk;

public interface SdkUnderageLogoutOrKillAppListener {
    /**
     * 未成年用户注销SDK登录或杀应用时回调
     */
    void onLogoutOrKillApp();
}
