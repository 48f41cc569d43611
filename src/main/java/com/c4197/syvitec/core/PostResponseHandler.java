/*
 * Response handler for ApiClient.post that relays start and finish to the callback, reports each
 * outcome to ApiClient.reportResult, and turns a 200 body into a decrypted string for
 * callback.onSuccess. Success and failure responses that arrive while the context's activity is
 * finishing are dropped after the DNS report.
 */
package com.c4197.syvitec.core;

import android.content.Context;

import com.c4197.syvitec.utils.ActivityUtils;
import com.c4197.syvitec.utils.LogUtils;
import com.lion.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class PostResponseHandler extends AsyncHttpResponseHandler {
    final ApiClient apiClient;
    final BaseCallback callback;
    final String requestUrl;
    final Context context;

    PostResponseHandler(ApiClient apiClient, BaseCallback callback, String requestUrl, Context context) {
        this.apiClient = apiClient;
        this.callback = callback;
        this.requestUrl = requestUrl;
        this.context = context;
    }

    @Override
    public void onStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Reported first, so DnsCache learns the outcome even when the screen is gone.
        apiClient.reportResult(requestUrl, statusCode);
        if (ActivityUtils.isFinishing(context)) {
            return;
        }
        // Other success codes such as 204 give neither a success nor a failure callback, only
        // onFinish.
        if (statusCode == 200) {
            try {
                String result = new String(responseBody, getCharset());
                try {
                    // If decryption throws, the raw text is delivered unchanged.
                    result = BaseRequest.decryptBase64(result);
                } catch (Exception e) {
                    // 无需其处理
                }

                LogUtils.log("Http   ", statusCode, result);
                if (callback != null) {
                    callback.onSuccess(null, result);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Every failure counts against the host as -1, whatever the actual status code.
        apiClient.reportResult(requestUrl, -1);
        if (ActivityUtils.isFinishing(context)) {
            return;
        }
        if (callback != null) {
            // The real status code is passed on with a fixed network-error message.
            callback.onFailure(statusCode, "网络请求错误");
        }
    }
}
