package com.c4197.syvitec.core;

/**
 * RequestListener with empty methods: override only what is needed.
 */
public class RequestListenerAdapter implements RequestListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
    }

    // 上传进度（HttpUtils.upload）
    public void onProgress(int sentByte, int totalByte) {
    }
}
