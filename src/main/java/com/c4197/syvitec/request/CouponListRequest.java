/*
 * Fetches one page of claimable coupons by sending page and page_size, then turns each element of
 * the results array into a Coupon. A server failure becomes Pair(-1, msg). Any parsing exception
 * becomes the base class's error result.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.syvitec.bean.Coupon;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * v3.appCoupon.receiveList
 * 可领取的卡券列表
 */
public class CouponListRequest extends BaseRequest {

    private int page;
    private int pageSize;

    public CouponListRequest(Context context, int page, int pageSize, RequestListener listener) {
        super(context, listener);
        this.page = page;
        this.pageSize = pageSize;

        apiName = "v3.appCoupon.receiveList";
    }

    @Override
    public Object parseData(JSONObject json) {
        try {
            JSONObject mainsnObject = json.getJSONObject(apiName);
            // getBoolean throws when isSuccess is missing, so such a reply returns ERROR_RESULT
            // rather than a failure Pair.
            if (mainsnObject.getBoolean("isSuccess")) {
                List<Coupon> datas = new ArrayList();
                // If results is absent or is not an array, the list stays empty and the reply
                // still counts as success with code 200.
                if (mainsnObject.get("results") instanceof JSONArray) {
                    JSONArray datasArray = mainsnObject.getJSONArray("results");
                    for (int i = 0; i < datasArray.length(); i++) {
                        // getJSONObject throws on any element that is not an object, which
                        // discards the whole page in favour of ERROR_RESULT.
                        JSONObject data = datasArray.getJSONObject(i);
                        Coupon couponBean = new Coupon(data);
                        datas.add(couponBean);
                    }
                }
                return new Pair(200, datas);
            } else {
                // getString throws when msg is missing, so a failure without a message also ends
                // in ERROR_RESULT.
                String errorMsg = mainsnObject.getString("msg");
                return new Pair(-1, errorMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {
        // Both values are sent exactly as given, with no check on range or on a zero page size.
        params.put("page", page);
        params.put("page_size", pageSize);
    }

    @Override
    protected boolean needsPagination() {
        return true;
    }
}
