/*
 * Callback for a CompositeRequest that forwards start and finish to its listener and turns the
 * combined response body into success or failure. handleBody parses the body with the composite
 * parseData, which gathers the results of the sub-requests. It reports failure for a null result,
 * a non-200 code or any exception while parsing. It does not check whether the activity is
 * finishing and does not handle code 1010.
 */
package com.c4197.syvitec.core;

import org.json.JSONObject;

class CompositeCallback extends BaseCallback {
    final CompositeRequest owner;

    CompositeCallback(CompositeRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        if (owner.listener != null) {
            owner.listener.onStart();
        }
    }

    @Override
    public void onFinish() {
        if (owner.listener != null) {
            owner.listener.onFinish();
        }
    }


    @Override
    public void onSuccess(ApiResult header, Object body) {
        handleBody(header, (String) body);
    }

    public void handleBody(ApiResult header, String body) {
        super.onSuccess(header, body);

        // A cancelled request drops the response before parsing.
        if (owner.mCancel) {
            return;
        }

        Object result;
        try {
            JSONObject responseJson = new JSONObject(body);
            result = owner.parseData(responseJson);
            // 数据出错
            if (result == null) {
                // Failures go through this class's onFailure, so the cancel check applies there as
                // well.
                onFailure(-1, "数据解析出错");
                return;
            }
            Pair rp = (Pair) result;
            if (rp != null && ((Integer) rp.first).intValue() == 200) {
                if (owner.listener != null) {
                    try {
                        owner.listener.onSuccess(result);
                    } catch (Exception e) {
                        // Exceptions from the listener's success handler are swallowed.
                        e.getMessage();
                    }
                }
                return;
            }
            // A non-200 result is only reported when a listener exists; second must be a String to
            // be used as the message.
            if (owner.listener != null) {
                if (rp.second == null || !(rp.second instanceof String)) {
                    // 类型错误.
                    onFailure(-1, "数据解析出错");
                } else {
                    onFailure(((Integer) rp.first).intValue(), (String) rp.second);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(-1, "数据解析出错");
        }
    }

    @Override
    public void onFailure(int status, String msg) {

        super.onFailure(status, msg);

        if (owner.mCancel) {
            return;
        }

        if (owner.listener != null) {
            owner.listener.onFailure(status, msg);
        }

    }

}
