/*
 * Callback carrying a success flag and a message for a phone update.
 */
package com.c4197.syvitec.callback;

/**
 * 修改绑定手机监听
 */
public interface PhoneUpdateListener {

    void onUserUpdatePhoneResult(boolean isSuccess, String message);
}
