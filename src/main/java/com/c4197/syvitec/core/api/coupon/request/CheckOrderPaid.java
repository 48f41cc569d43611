/*
 * Asks v3.payment.checkOrderPaid about one transaction and wraps the reply's "results" object in a
 * ResponseResult paired with 200, or returns -1 with the server message.
 */
package com.c4197.syvitec.core.api.coupon.request;

import android.content.Context;

import com.syvitec.bean.ResponseResult;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class CheckOrderPaid extends BaseRequest {
	private String transactionNo;
	
	public CheckOrderPaid(Context context, String transactionNo, RequestListener listener) {
		super(context, listener);
		this.transactionNo = transactionNo;
		apiName = "v3.payment.checkOrderPaid";
	}

	@Override
	public Object parseData(JSONObject json) {
		try {
			JSONObject data = json.getJSONObject(apiName);
			boolean isSuccess = data.getBoolean("isSuccess");
			
			if (isSuccess) {
				// getJSONObject throws when "results" is missing or not an object, which the catch
				// turns into ERROR_RESULT rather than a null result.
				JSONObject results = data.getJSONObject("results");
				ResponseResult result = new ResponseResult(results);
				return new Pair(200, result);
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
		// The transaction number is the only parameter; a null value is put into the map as is.
		params.put("transaction_no", transactionNo);
	}

}
