/*
 * Fetches coupons usable for a transaction: fillParams sends the transaction number, and parseData
 * turns the reply under the v3.sdk.availableCouponList key into a Pair of 200 and a list of
 * OrderCoupon, or a Pair of -1 and the server message.
 */
package com.c4197.syvitec.core.api.coupon.request;

import android.content.Context;

import com.syvitec.bean.OrderCoupon;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AvailableCouponList extends BaseRequest {
	private String transactionNo;
	
	public AvailableCouponList(Context context, String transactionNo, RequestListener listener) {
		super(context, listener);
		this.transactionNo = transactionNo;
		apiName = "v3.sdk.availableCouponList";
	}

	@Override
	public Object parseData(JSONObject json) {
		try {
			JSONObject data = json.getJSONObject(apiName);
			boolean isSuccess = data.getBoolean("isSuccess");
			
			if (isSuccess) {
				List<OrderCoupon> infos = new ArrayList<OrderCoupon>();
				// A "results" value that is not an array, such as JSON null, yields an empty list
				// with code 200; a missing key makes get throw, so the catch returns ERROR_RESULT
				// instead.
				if (data.get("results") instanceof JSONArray) {
					JSONArray array = data.getJSONArray("results");
					for (int i = 0; i < array.length(); ++i) {
						JSONObject obj = array.getJSONObject(i);
						infos.add(new OrderCoupon(obj));
					}
				}
				return new Pair(200, infos);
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
		params.put("transaction_no", transactionNo);
	}

}
