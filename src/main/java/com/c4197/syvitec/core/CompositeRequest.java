/*
 * Batches several BaseRequests into one POST: each sub-request builds and signs its own
 * parameters, and these are gathered under their apiNames into one JSON object. The combined
 * apiName joins the sub-names with commas, and the token is md5 of the sub-tokens joined by &, so
 * buildParams must run before postRequest reads either value. parseData runs each sub-request's
 * parser on the shared response and lets the subclass fold each payload into one holder from
 * createBean. CompositeCallback carries the reply back.
 */
package com.c4197.syvitec.core;

import android.content.Context;
import android.util.Log;

import com.c4197.syvitec.utils.ActionKeys;
import com.c4197.syvitec.utils.FileUtils;
import com.lion.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public abstract class CompositeRequest<T> extends BaseRequest {
    private static final String TAG = CompositeRequest.class.getName();

    /**
     * Order matters: it fixes the order of names and tokens in the signature and the index passed
     * to addItems.
     */
    protected List requests = new ArrayList();

    public CompositeRequest(Context context, RequestListener listener) {
        super(context, listener);
        apiName = "";
    }

    protected void addRequests(BaseRequest... mrqs) {
        for (int i = 0; i < mrqs.length; i++) {
            requests.add(mrqs[i]);
        }
    }

    @Override
    public JSONObject buildParams() {
        JSONObject reqJson = new JSONObject();

        StringBuilder tokenString = new StringBuilder();
        StringBuilder apiNameString = new StringBuilder();
        try {
            for (int i = 0; i < requests.size(); i++) {

                BaseRequest mrq = (BaseRequest) requests.get(i);
                // Each sub-request's buildParams sets its own mToken, which is read right after;
                // for example tokens t1 and t2 with names a and b give apiName a,b and token md5
                // of t1&t2.
                JSONObject json = mrq.buildParams().getJSONObject(mrq.apiName);
                reqJson.put(mrq.apiName, json);
                tokenString.append(mrq.mToken);
                apiNameString.append(mrq.apiName);
                if ((i + 1) < requests.size()) {
                    tokenString.append("&");
                    apiNameString.append(",");
                }
            }

            // If any sub-request throws, the loop stops and apiName and the token keep their
            // earlier values.
            apiName = apiNameString.toString();
            mToken = FileUtils.md5(tokenString.toString());
            tokenReady = true;
        } catch (Exception ignored) {

        }

        return reqJson;
    }

    @Override
    public String getToken(JSONObject params) {

        if (!tokenReady) {
            Log.e(TAG, "Error : " + apiName + "'s token is not inited");
        }

        return mToken;
    }

    @Override
    public void postRequest() {

        JSONObject params = buildParams();
        String token = getToken(params);
        String realUrl = String.format(ActionKeys.getUrlFormat(), apiName, token);

        RequestParams rp = new RequestParams();
        // Unlike a single request, the data field is plain JSON, with no encryption step and no
        // encode flag.
        rp.put("data", params.toString());

        ApiClient.getInstance().post(mContext, realUrl, rp, useSyncRequest(), useEncodedHeaders(), new CompositeCallback(this));
    }

    /**
     * Empty because the parameters come from the sub-requests.
     */
    @Override
    public void fillParams(TreeMap<String, Object> params) {
    }

    protected abstract T createBean();

    /**
     * Called with the sub-request index, the holder and that sub-request's payload.
     */
    protected abstract void addItems(int i, T holder, Object result);

    @Override
    public Object parseData(JSONObject json) {
        T holder = createBean();
        for (int i = 0; i < requests.size(); i++) {
            try {
                Pair rp = (Pair) ((BaseRequest) requests.get(i)).parseData(json);
                // The first non-200 sub-result is returned as is, ending the parse; a sub-parser
                // that throws or returns null is logged and skipped, so its index adds no items.
                if (((Integer) rp.first).intValue() != 200) {
                    return rp;
                }
                addItems(i, holder, rp.second);
            } catch (Exception e) {
                Log.i(TAG, "Exception:" + e.getMessage());
            }
        }
        // Success here only means that no sub-request reported a non-200 code.
        return new Pair(200, holder);
    }
}
