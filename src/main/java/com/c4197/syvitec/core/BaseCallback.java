package com.c4197.syvitec.core;

public abstract class BaseCallback {
    public void onStart() {
    }

    public void onSuccess(ApiResult header, Object body) {
    }

    public void onFailure(int status, String msg) {
    }

    public void onFinish() {
    }

}
