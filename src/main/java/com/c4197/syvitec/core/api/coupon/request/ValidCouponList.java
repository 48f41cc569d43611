/*
 * Pages through valid coupons on v3.userCoupon.validList, sending page and page size, and returns
 * 200 with a list of CouponInfo or -1 with the server message; it mirrors ExpiredCouponList except
 * for the status override.
 */
package com.c4197.syvitec.core.api.coupon.request;

import android.content.Context;

import com.syvitec.bean.CouponInfo;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ValidCouponList extends BaseRequest {
	private int page;
	private int pageSize;
	public ValidCouponList(Context context, int page, int pageSize, RequestListener listener) {
		super(context, listener);
		this.page = page;
		this.pageSize = pageSize;
		apiName = "v3.userCoupon.validList";
	}

	@Override
	public Object parseData(JSONObject json) {
		try {
			JSONObject data = json.getJSONObject(apiName);
			
			boolean isSuccess = data.getBoolean("isSuccess");
			
			if (isSuccess) {
				List<CouponInfo> items = new ArrayList<CouponInfo>();
				// JSON null or any non-array "results" produces an empty list with code 200; only
				// a missing key throws and returns ERROR_RESULT.
				if (data.get("results") instanceof JSONArray) {
					JSONArray results = data.getJSONArray("results");
					for (int i = 0 ; i < results.length(); ++i) {
						JSONObject obj = results.getJSONObject(i);
						CouponInfo item = new CouponInfo(obj);
						items.add(item);
					}
				}
				return new Pair(200, items);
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
		params.put("page", page);
		// Both values go in as Integer objects, not strings, unlike CouponStockCheck, which sends
		// its count as a String.
		params.put("page_size", pageSize);
	}
}
