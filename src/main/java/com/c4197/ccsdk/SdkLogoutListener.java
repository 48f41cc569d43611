/*
 * Logout callback registered through SdkInterface.setOnLoginOutListener.
 */
package com.c4197.ccsdk;

public interface SdkLogoutListener {

    /**
     * 注销成功
     */
    void onLoginOut();
}
