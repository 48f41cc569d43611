/*
 * Pays a transaction through the v3.sdk.ccplayMoneyPay API, sending only the transaction number;
 * the reply becomes 200 with the server message, or the server's own code with the message.
 */
package com.c4197.syvitec.core.api.coupon.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class CcplayMoneyPay extends BaseRequest {
	private String transactionNo;
	
	public CcplayMoneyPay(Context context, String transactionNo, RequestListener listener) {
		super(context, listener);
		this.transactionNo = transactionNo;
		apiName = "v3.sdk.ccplayMoneyPay";
	}

	@Override
	public Object parseData(JSONObject json) {
		try {
			JSONObject data = json.getJSONObject(apiName);
			String msg = data.getString("msg");
			// optInt gives 0 when "code" is absent or not numeric, so a failure can come back as
			// Pair(0, msg) rather than -1.
			int code = data.optInt("code");
			
			boolean isSuccess = data.getBoolean("isSuccess");
			
			if (isSuccess) {
				return new Pair(200, msg);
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
		params.put("transaction_no", transactionNo);
	}
	
	@Override
	protected boolean needsAuthToken() {
		return true;
	}
}
