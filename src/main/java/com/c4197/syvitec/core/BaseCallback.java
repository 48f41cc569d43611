/*
 * Request lifecycle callbacks with empty defaults, so subclasses override only the stages they
 * need.
 */
package com.c4197.syvitec.core;

public abstract class BaseCallback<T> {
    public void onStart() {
    }

    public void onSuccess(ApiResult header, T body) {
    }

    public void onFailure(int status, String msg) {
    }

    public void onFinish() {
    }

}
