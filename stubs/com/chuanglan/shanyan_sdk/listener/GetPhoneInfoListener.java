/*
 * Stand-in for the Shanyan (chuanglan) one-key login SDK: the listener OneKeyLoginManager reports to
 * (code 1000 / 1022 success, others failure; result is a message or a JSON string).
 */
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {

    void getPhoneInfoStatus(int code, String result);
}
