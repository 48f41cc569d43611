/*
 * Bridge from ApiClient's HTTP callbacks to a BaseRequest: start and finish go straight to the
 * listener, a successful body goes to parseResponse, and failures go to the listener. Success and
 * failure are dropped when the request's context is finishing or the request is cancelled.
 */
package com.c4197.syvitec.core;

import com.c4197.syvitec.utils.ActivityUtils;

import org.json.JSONException;

class RequestCallback extends BaseCallback {
    final BaseRequest request;

    RequestCallback(BaseRequest request) {
        this.request = request;
    }

    /**
     * Start and finish are forwarded even for a cancelled request.
     */
    @Override
    public void onStart() {
        if (request.listener != null) {
            request.listener.onStart();
        }
    }

    @Override
    public void onFinish() {
        if (request.listener != null) {
            request.listener.onFinish();
        }
    }

    @Override
    public void onSuccess(ApiResult header, Object body) {
        handleBody(header, (String) body);
    }

    public void handleBody(ApiResult header, String body) {

        super.onSuccess(header, body);

        // 若界面已经销毁，则不再处理
        if (ActivityUtils.isFinishing(request.mContext)) {
            return;
        }

        // 运行完成后的bock,可能已经被取消
        if (request.mCancel) {
            return;
        }

        try {
            request.parseResponse(body);
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not JSON, or that lacks the apiName object, becomes a -1 failure
            // routed through onFailure, so the same finishing and cancel checks apply.
            onFailure(-1, "网络请求错误");
        }
    }

    @Override
    public void onFailure(int status, String msg) {
        super.onFailure(status, msg);

        // 若界面已经销毁，则不再处理
        if (ActivityUtils.isFinishing(request.mContext)) {
            return;
        }

        if (request.mCancel) {
            return;
        }

        if (request.listener != null) {
            request.listener.onFailure(status, msg);
        }
    }
}
