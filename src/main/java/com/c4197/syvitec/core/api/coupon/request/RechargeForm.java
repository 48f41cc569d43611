/*
 * Loads recharge form data from v3.sdk.rechargeForm with no parameters and returns 200 with a
 * RechargeInfo built from "results", or -1 with the server message.
 */
package com.c4197.syvitec.core.api.coupon.request;

import android.content.Context;

import com.syvitec.bean.RechargeInfo;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class RechargeForm extends BaseRequest {

	public RechargeForm(Context context, RequestListener listener) {
		super(context, listener);
		apiName = "v3.sdk.rechargeForm";
	}

	@Override
	public Object parseData(JSONObject json) {
		try {
			JSONObject data = json.getJSONObject(apiName);
			boolean isSuccess = data.getBoolean("isSuccess");
			if (isSuccess) {
				// getJSONObject throws on a missing or non-object "results", which ends in
				// ERROR_RESULT.
				JSONObject results = data.getJSONObject("results");
				RechargeInfo info = new RechargeInfo(results);
				return new Pair(200, info);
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
	}

	/**
	 * Returns true, unlike PersonalCenter, which also sends no parameters but keeps the inherited
	 * behaviour.
	 */
	@Override
	protected boolean needsAuthToken() {
		return true;
	}
}
