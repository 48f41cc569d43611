/*
 * Listener receiving a request's start, finish, success data, or failure code and message.
 */
package com.c4197.syvitec.core;

public interface RequestListener<T> {

    void onStart();

    void onFinish();

    void onSuccess(Object data);

    void onFailure(int errCode, String errMsg);
}
