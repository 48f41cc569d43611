/*
 * Checks stock for a goods id and purchase count via v3.appCoupon.checkStock, returning 200 with a
 * boolean read from "results", or -1 with the server message.
 */
package com.c4197.syvitec.core.api.coupon.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class CouponStockCheck extends BaseRequest {
	private String goodsId;
	/**
	 * Kept as a String and sent as given, so no numeric check happens before the request.
	 */
	private String buyCount;

	public CouponStockCheck(Context context, String goodsId, String buyCount, RequestListener listener) {
		super(context, listener);
		this.goodsId = goodsId;
		this.buyCount = buyCount;
		apiName = "v3.appCoupon.checkStock";
	}

	@Override
	public Object parseData(JSONObject json) {
		try {
			JSONObject data = json.getJSONObject(apiName);
			
			boolean isSuccess = data.getBoolean("isSuccess");
			
			if (isSuccess) {
				// optBoolean yields false when "results" is missing or not a boolean, so a
				// malformed success still returns Pair(200, false).
				return new Pair(200, data.optBoolean("results"));
			}
			else {
				String msg = data.getString("msg");
				return new Pair(-1, msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ERROR_RESULT;
	}

	@Override
	public void fillParams(TreeMap<String, Object> params) {
		params.put("goods_id", goodsId);
		params.put("buy_count", buyCount);
	}

}
