/*
 * Creates a coupon order for a goods id and quantity on v3.payment.createCouponOrder; success
 * yields 200 and a CouponDetail built from "results", failure the server's code and message.
 */
package com.c4197.syvitec.core.api.coupon.request;

import android.content.Context;

import com.syvitec.bean.CouponDetail;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class CreateCouponOrder extends BaseRequest {
	private String goodsId;
	private String quantity;
	
	public CreateCouponOrder(Context context, String goodsId, String quantity, RequestListener listener) {
		super(context, listener);
		this.goodsId = goodsId;
		this.quantity = quantity;
		apiName = "v3.payment.createCouponOrder";
	}

	@Override
	public Object parseData(JSONObject json) {
		try {
			JSONObject data = json.getJSONObject(apiName);
			// msg is required even on success, since getString throws when it is missing and the
			// method then returns ERROR_RESULT; code falls back to 0 via optInt.
			String msg = data.getString("msg");
			int code = data.optInt("code");
			
			boolean isSuccess = data.getBoolean("isSuccess");
			
			if (isSuccess) {
				JSONObject results = data.getJSONObject("results");
				CouponDetail item = new CouponDetail(results);
				// Set after construction, so it overrides whatever value the CouponDetail
				// constructor gave the flag.
				item.created = true;
				return new Pair(200, item);
			}
			else {
				return new Pair(code, msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ERROR_RESULT;
	}

	@Override
	public void fillParams(TreeMap<String, Object> params) {
		params.put("goods_id", goodsId);
		params.put("quantity", quantity);
	}

	@Override
	protected boolean needsAuthToken() {
		return true;
	}
}
