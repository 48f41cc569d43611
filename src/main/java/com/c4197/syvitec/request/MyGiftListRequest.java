package com.c4197.syvitec.request;

import android.content.Context;

import com.syvitec.bean.GiftBean;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的礼包：当前用户在本游戏领取过的礼包（带礼包码）。
 */
public class MyGiftListRequest extends BaseRequest {
    private int page;

    public MyGiftListRequest(Context context, int page, RequestListener listener) {
        super(context, listener);
        this.page = page;
        apiName = "v3.giftbag.myGiftbagList";
    }

    @Override
    public Object parseData(JSONObject json) {
        try {
            JSONObject resultJson = json.getJSONObject(apiName);
            if (resultJson.getBoolean("isSuccess")) {
                List<GiftBean> list = new ArrayList<>();
                JSONArray array = resultJson.optJSONArray("results");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        list.add(new GiftBean(array.getJSONObject(i)));
                    }
                }
                return new Pair(200, list);
            }
            return new Pair(-1, resultJson.optString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR_RESULT;
        }
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("page", page);
        params.put("page_size", 20);
    }

    @Override
    protected boolean needsAuthToken() {
        return true;
    }
}
