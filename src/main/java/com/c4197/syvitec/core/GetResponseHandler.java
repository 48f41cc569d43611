/*
 * Response handler for ApiClient.get that decodes the body with the caller's charset and posts the
 * outcome through ThreadUtils as a SuccessTask, ErrorTask or FailureTask. Unlike the POST path, it
 * forwards no start or finish events and reports nothing to DnsCache.
 */
package com.c4197.syvitec.core;

import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.ThreadUtils;
import com.lion.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class GetResponseHandler extends AsyncHttpResponseHandler {
    final ApiClient apiClient;
    final String charset;
    final BaseCallback callback;
    final String requestUrl;

    GetResponseHandler(ApiClient apiClient, String charset, BaseCallback callback, String requestUrl) {
        this.apiClient = apiClient;
        this.charset = charset;
        this.callback = callback;
        this.requestUrl = requestUrl;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // An unknown or null charset name throws here, and the response is reported as an
            // error rather than a success.
            final String result = new String(responseBody, charset);
            ThreadUtils.post(new SuccessTask(this, result));
        } catch (Exception e) {
            LogUtils.log("HttpClientInst", "onResponse failure " + requestUrl);
            e.printStackTrace();
            ThreadUtils.post(new ErrorTask(this));
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        LogUtils.log("HttpClientInst", "onFailure " + requestUrl);
        error.printStackTrace();
        // Any HTTP failure is reported as -1; the status code and body are not passed on.
        ThreadUtils.post(new FailureTask(this));
    }
}
