package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;
import com.syvitec.bean.FlashLoginInfo;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 本机能否一键登录 / 一键绑定（flashStatus：1 可以，3 待授权，其他走验证码）
 */
public class CheckFlashStatusRequest extends BaseRequest {

    public CheckFlashStatusRequest(Context context, RequestListener listener) {
        super(context, listener);
        apiName = "v3.user.checkFlashStatus";
    }

    @Override
    public Object parseData(JSONObject data) {
        try {
            JSONObject json = data.getJSONObject(apiName);
            if (json.getBoolean("isSuccess")) {
                return new Pair<>(200, new FlashLoginInfo(json.getJSONObject("results")));
            }
            return new Pair<>(-1, json.getString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
    }
}
