/*
 * Process-wide HTTP client that sends SDK API calls as POSTs and plain GETs, building a new
 * library client with a 10-second timeout for each call. post can attach a user-token header and
 * an encoded client header, may swap the host for a cached IP through resolveHost, and hands the
 * reply to PostResponseHandler, which calls reportResult so DnsCache learns which hosts succeed or
 * fail. The stored token is read by BaseRequest when it builds parameters. The logout listener
 * fires through onLoginOut when BaseRequest sees response code 1010.
 */
package com.c4197.syvitec.core;

import android.content.Context;
import android.text.TextUtils;

import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ActionKeys;
import com.c4197.syvitec.utils.AppInfoUtils;
import com.c4197.syvitec.utils.FileUtils;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.NetworkUtils;
import com.c4197.syvitec.utils.dns.DnsCache;
import com.c4197.ccsdk.SdkLogoutListener;
import com.lion.android.http.AsyncHttpClient;
import com.lion.android.http.RequestParams;
import com.lion.android.http.SyncHttpClient;

import java.net.URL;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    /**
     * apiKey is added to every request's parameters, and appSecret is appended to the string that
     * BaseRequest signs.
     */
    public static final String appSecret = ActionKeys.appSecret;
    public static final String apiKey = ActionKeys.apiKey;
    public static final String apiHost = ActionKeys.apiHost;

    private String mToken;
    private static ApiClient instance;
    private SdkLogoutListener mSdkLogoutListener;

    /**
     * Lazily creates the single instance; the lock is taken on every call, not only on the first
     * one.
     */
    public static ApiClient getInstance() {
        synchronized (ApiClient.class) {
            if (instance == null) {
                instance = new ApiClient();
            }
        }
        return instance;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }

    public void post(Context context, String url, RequestParams params, boolean isUseSynchronousMode, boolean isUseHeader, final BaseCallback callback) {
        // If the token is null, JSONObject.put leaves the key out and the header carries an empty
        // JSON object.
        JSONObject object = new JSONObject();
        try {
            object.put("authorization_token", mToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AsyncHttpClient httpClient;
        if (isUseSynchronousMode)
            httpClient = new SyncHttpClient(true, 80, 443);
        else
            httpClient = new AsyncHttpClient(true, 80, 443);

        httpClient.setTimeout(10 * 1000);

        LogUtils.debug("isUseSynchronousMode:" + isUseSynchronousMode);
        LogUtils.debug("client:" + httpClient);

        if (isUseHeader) {
            httpClient.addHeader("X-Client-User", object.toString());
            // The client header is encrypted and Base64 encoded, with encode set to true; if that
            // throws, the raw header is sent and the encode header is left out.
            try {
                httpClient.addHeader("X-Client-Event", BaseRequest.encryptBase64(AppInfoUtils.getInstance(context).getClientHeader()));
                httpClient.addHeader("encode", "true");
            } catch (Exception e) {
                httpClient.addHeader("X-Client-Event", AppInfoUtils.getInstance(context)
                        .getClientHeader());
            }
        }

        // May rewrite the URL to a cached IP and install a Host interceptor on this client; the
        // response handler receives the rewritten URL.
        String realUrl = resolveHost(url, httpClient);

        httpClient.post(context, realUrl, params, new PostResponseHandler(this, callback, realUrl, context));
    }

    /**
     * Sends a GET with no extra headers and no IP substitution; GetResponseHandler decodes the
     * body with the given charset and posts the result through ThreadUtils.
     */
    public void get(String url, final String charset, final BaseCallback callback) {

        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.setTimeout(10 * 1000);

        httpClient.get(url, new GetResponseHandler(this, charset, callback, url));
    }

    public void setLogoutListener(SdkLogoutListener l) {
        mSdkLogoutListener = l;
    }

    /**
     * Called from BaseRequest on response code 1010 while a user is logged in; does nothing if no
     * listener has been set.
     */
    protected void onLoginOut() {
        if (mSdkLogoutListener != null) {
            mSdkLogoutListener.onLoginOut();
        }
    }

    /**
     * Resets the token to an empty string rather than null, so later headers still carry
     * authorization_token, with an empty value.
     */
    public void clearToken() {
        mToken = "";
    }

    // 若该域名有缓存的IP，则改用IP请求，并保留原Host头
    private String resolveHost(String url, final AsyncHttpClient httpClient) {
        try {
            URL reqUrl = new URL(url);
            String host = reqUrl.getHost();
            // A null or empty IP means there is no cached mapping, and the original URL is
            // returned unchanged.
            String ip = DnsCache.getInstance().getRealIp(host);
            LogUtils.log("HttpClientInst", "checkRealIpForHost " + host, ip, FileUtils.md5(host));

            if (!TextUtils.isEmpty(ip)) {
                reqUrl = new URL(url.replaceFirst(host, ip));

                ((DefaultHttpClient) httpClient.getHttpClient()).addRequestInterceptor(new HostHeaderInterceptor(this, host));
                return reqUrl.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Feeds DnsCache: a code of 400 or more, or -1, counts as a failure and 200 as a success,
     * while codes such as 204 or 302 are ignored. Nothing is recorded while the network is
     * unavailable, and a malformed URL is silently skipped.
     */
    final void reportResult(final String requestUrl, int code) {
        try {
            URL reqUrl = new URL(requestUrl);
            String host = reqUrl.getHost();

            if (!NetworkUtils.isNetworkAvailable(SDK.getInstance().getApplication())) {
                return;
            }

            if (code >= 400 || code == -1) {
                DnsCache.getInstance().markFailure(host);
            } else if (code == 200) {
                DnsCache.getInstance().markSuccess(host);
            }
        } catch (Exception ignored) {
        }
    }
}
