/*
 * Stands in for the platform's own HTTP library (com.lion.android.http): hands on to
 * loopj android-async-http 1.4.8 (com.loopj.android.http), whose API it follows.
 */
package com.lion.android.http;

public class AsyncHttpClient extends com.loopj.android.http.AsyncHttpClient {

    public AsyncHttpClient() {
        super();
    }

    public AsyncHttpClient(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
        super(fixNoHttpResponseException, httpPort, httpsPort);
    }
}
