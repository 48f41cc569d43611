/*
 * Base for a single API call: a subclass supplies apiName, fillParams and parseData, and
 * postRequest runs the whole exchange. buildParams merges the subclass parameters with SDK-wide
 * ones, signs the non-empty values into mToken, and nests everything under apiName. postRequest
 * then puts apiName and the token into the URL, encrypts the JSON into the data field and sends it
 * through ApiClient. The reply reaches parseResponse through RequestCallback, which handles the
 * forced-logout code and maps the parsed Pair to the listener's success or failure. The needs* and
 * use* hooks let a subclass switch individual parts on or off.
 */
package com.c4197.syvitec.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.syvitec.bean.AccountInfo;
import com.c4197.syvitec.manager.SessionManager;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ActionKeys;
import com.c4197.syvitec.utils.ChannelUtils;
import com.c4197.syvitec.utils.CryptoUtils;
import com.c4197.syvitec.utils.FileUtils;
import com.c4197.syvitec.utils.LogUtils;
import com.lion.android.http.RequestParams;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest extends PriorityTask {
    /**
     * Shared failure value in the Pair shape that parseData returns: code -1 with an error text.
     */
    public static final Pair ERROR_RESULT = new Pair(Integer.valueOf(-1), "Error");
    public String apiName = "";
    /**
     * Set to drop the response; RequestCallback and CompositeCallback check it before notifying
     * the listener.
     */
    public boolean mCancel;
    protected static final String TAG = BaseRequest.class.getSimpleName();
    protected Context mContext;
    /**
     * Signature computed by buildParams; it stays empty when needsSignature is false, and that
     * empty value is still sent as the token.
     */
    protected String mToken = "";
    protected boolean tokenReady = false;
    protected RequestListener listener;

    public BaseRequest(Context context, RequestListener listener) {
        mContext = context;
        this.listener = listener;
    }

    public JSONObject buildParams() {
        JSONObject reqJson = new JSONObject();
        JSONObject paramsJson = new JSONObject();
        try {
            // treemap可以保证整个参数列表按key值排序
            final TreeMap params = new TreeMap();
            // Subclass parameters go in first, so the SDK-wide keys added below overwrite any
            // subclass value with the same name.
            fillParams(params);

            params.put("apiKey", ApiClient.apiKey);
            if (needsAuthToken()) {
                params.put("authorization_token", ApiClient.getInstance().getToken());
            }
            if (needsPagination() && !params.containsKey("page")) {
                params.put("page", 1);
            }
            if (needsDeveloperInfo()) {
                params.put("developerKey", SDK.getInstance().getDeveloper_key());
                params.put("packageId", SDK.getInstance().getAppId());
            }

            params.put("sdk_packageName", SDK.getInstance().getSdkVersionPkg());
            params.put("sdk_versionCode", SDK.getInstance().getSdkVersionCode());

            // channelId, user_id and accountId are only added when developer info is on; accountId
            // is skipped when no subsidiary account is set.
            if (needsDeveloperInfo()) {
                params.put("channelId", ChannelUtils.get(mContext).getChannel());
                if (needsUserId()) {
                    params.put("user_id", SDK.getInstance().getUserId());
                }
                if (needsAccountId()) {
                    AccountInfo account = SDK.getInstance().getSubsidiary();
                    if (account != null) {
                        params.put("accountId", account.accountId);
                    }
                }
            }

            StringBuilder tokenString = new StringBuilder();

            // Keys come out sorted, so the same parameters always give the same signature string;
            // for example {b=2, a=1} becomes a=1&b=2&.
            Iterator it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry) it.next();
                final String key = (String) pairs.getKey();
                final Object value = pairs.getValue();
                // A value left out of the signature below is still copied into the JSON, except
                // that a null value leaves its key out.
                paramsJson.put(key, value);

                if (value == null || "".equals(value.toString())
                        || "null".equals(value.toString())) {
                    //去除空的参数
                } else {
                    tokenString.append((String) pairs.getKey());
                    tokenString.append("=");
                    tokenString.append(pairs.getValue());
                    tokenString.append("&");
                }
            }

            if (needsSignature()) {
                // The signature is md5 of the sorted pairs, then apiName, then appSecret; with
                // apiName x that is md5 of a=1&b=2&x& followed by appSecret.
                mToken = FileUtils.md5(tokenString.append(apiName).append("&").append(ApiClient.appSecret).toString());
                tokenReady = true;
            }

            paramsJson.put("token", mToken);
            reqJson.put(apiName, paramsJson);
        } catch (Exception ignored) {

        }

        // Any exception while building is swallowed, so the object returned may be partial or
        // empty and tokenReady may still be false.
        return reqJson;
    }

    /**
     * Returns mToken as buildParams left it; if no signature was made, it logs an error and still
     * returns the current value.
     */
    public String getToken(JSONObject params) {

        if (!tokenReady) {
            Log.e(TAG, "Error : " + apiName + "'s token is not inited");
        }

        return mToken;
    }

    public void postRequest() {
        LogUtils.debug("postRequest");
        JSONObject params = buildParams();
        final String token = getToken(params);
        // The URL format from ActionKeys is filled with apiName and then the token.
        final String url = String.format(ActionKeys.getUrlFormat(), apiName, token);
        LogUtils.debug("postRequest realUrl:" + url);
        RequestParams rp = new RequestParams();
        // If encryption throws, the plain JSON is sent with encode set to false; the encode flag
        // tells which form the data field holds.
        try {
            String data = BaseRequest.encryptBase64(params.toString());
            rp.put("data", data);
            rp.put("encode", "true");
        } catch (Exception e) {
            rp.put("data", params.toString());
            rp.put("encode", "false");
        }

        // Sync mode and header use come from the subclass hooks; RequestCallback routes the reply
        // back to parseResponse.
        ApiClient.getInstance().post(mContext, url, rp, useSyncRequest(), useEncodedHeaders(), new RequestCallback(this));
    }

    /**
     * Must return a Pair whose first is an Integer code, 200 meaning success, and whose second is
     * the payload or an error message; null means the body could not be parsed.
     */
    public abstract Object parseData(JSONObject json);

    public abstract void fillParams(TreeMap<String, Object> params);

    /**
     * The top-level object must contain a key equal to apiName; getJSONObject throws when it is
     * missing, and RequestCallback turns that into a failure.
     */
    protected void parseResponse(final String responseBody) throws JSONException {
        final JSONObject responseJson = new JSONObject(responseBody);
        JSONObject requestJson = responseJson.getJSONObject(apiName);

        if (requestJson != null) {
            int code = requestJson.optInt("code");
            // Code 1010 ends the session: SessionManager.onActivityDestroy is called, logout fires
            // only if a user is logged in, and the listener gets the server message or a default
            // text.
            if (code == 1010) {
                String msg = requestJson.optString("msg");
                if (TextUtils.isEmpty(msg)) {
                    msg = "您的账号已被修改密码，请重新登录！";
                }

                SessionManager.getInstance().onActivityDestroy();
                if (SDK.getInstance().isLogin()) {
                    ApiClient.getInstance().onLoginOut();
                }

                if (listener != null) {
                    listener.onFailure(code, msg);
                }
                return;
            }
        }

        final Object data = parseData(responseJson);
        if (data == null) {
            if (listener != null) {
                listener.onFailure(-1, "数据解析出错");
            }
            return;
        }
        Pair result = (Pair) data;

        // Only code 200 is success; any other code is a failure whose message is second when that
        // is a String, and otherwise a fixed parse-error text.
        if (result != null && ((Integer) result.first).intValue() == 200) {
            if (listener != null) {
                // Exceptions thrown by the listener's onSuccess are caught and logged, so they do
                // not reach the HTTP callback.
                try {
                    listener.onSuccess(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, "Exception:" + e.getMessage());
                }
            }
        } else {
            if (listener != null) {
                if (result.second == null || !(result.second instanceof String)) {
                    listener.onFailure(((Integer) result.first).intValue(), "数据解析出错");
                } else {
                    listener.onFailure(((Integer) result.first).intValue(), (String) result.second);
                }
            }
        }
    }

    /**
     * Fixed priority 8 for the ordering in PriorityTask; subclasses may override it.
     */
    @Override
    public int getPriority() {
        return 8;
    }

    public boolean execute() {
        return true;
    }

    public boolean useSyncRequest() {
        return false;
    }

    /**
     * When true, ApiClient adds the user-token and client headers to the POST.
     */
    public boolean useEncodedHeaders() {
        return true;
    }

    /**
     * Null or empty input returns an empty string without calling CryptoUtils.
     */
    public static String encode(String source) throws Exception {
        if (TextUtils.isEmpty(source))
            return "";
        return CryptoUtils.encrypt(source, "YOUR_SECRET_KEY1");
    }

    public static String decode(String src) throws Exception {
        if (TextUtils.isEmpty(src))
            return "";
        return CryptoUtils.decrypt(src, "YOUR_SECRET_KEY1");
    }

    /**
     * Only consulted when needsDeveloperInfo is true.
     */
    protected boolean needsUserId() {
        return true;
    }

    protected boolean needsAccountId() {
        return false;
    }

    // used for encrypting.
    public static String encryptBase64(String src) throws Exception {
        // Empty input gives an empty string; otherwise the ciphertext bytes are Base64 encoded
        // without line breaks, so they fit in one header or form field.
        if (TextUtils.isEmpty(src)) {
            return "";
        }

        byte[] dataBytes = CryptoUtils.encryptToBytes(src, "YOUR_SECRET_KEY2");
        String result = new String(Base64.encode(dataBytes, Base64.NO_WRAP));
        return result;
    }

    /**
     * Reverses encryptBase64; PostResponseHandler applies it to every 200 body and keeps the raw
     * text when it throws.
     */
    public static String decryptBase64(String src) throws Exception {
        if (TextUtils.isEmpty(src))
            return "";
        byte[] dataBytes = Base64.decode(src, Base64.NO_WRAP);
        String result = CryptoUtils.decryptToString(dataBytes, "YOUR_SECRET_KEY2");
        return result;
    }

    /**
     * When false, developerKey, packageId, channelId, user_id and accountId are all left out.
     */
    protected boolean needsDeveloperInfo() {

        return true;
    }

    // 需要登录用户的授权 token
    protected boolean needsAuthToken() {
        return false;
    }

    // 分页请求：未指定页码时从第 1 页开始
    protected boolean needsPagination() {
        return false;
    }

    // 参数签名（token）
    protected boolean needsSignature() {
        return true;
    }
}
