/*
 * Sends a card recharge for a transaction using the issuer code, amount, serial and password;
 * parseData answers 200 or -1, paired with the server message in both cases.
 */
package com.c4197.syvitec.core.api.coupon.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class CardRecharge extends BaseRequest {
	private String transactionNo;
	private String issuerCode;
	private String cardMoney;
	private String cardSn;
	private String cardPwd;
	public CardRecharge(Context context, String transactionNo, String issuerCode, String cardMoney, String cardSn,
			String cardPwd, String apiName, RequestListener listener) {
		super(context, listener);
		this.transactionNo = transactionNo;
		this.issuerCode = issuerCode;
		this.cardMoney = cardMoney;
		this.cardSn = cardSn;
		this.cardPwd = cardPwd;
		// Unlike most requests here, the caller sets apiName, and parseData also uses it as the
		// key of the reply object, so a mismatch ends in ERROR_RESULT.
		this.apiName = apiName;
	}
	
	@Override
	public Object parseData(JSONObject json) {
		try {
			JSONObject data = json.getJSONObject(apiName);
			// msg is read before isSuccess, so a reply without "msg" yields ERROR_RESULT even when
			// it reports success.
			String msg = data.getString("msg");
			
			boolean isSuccess = data.getBoolean("isSuccess");
			
			if (isSuccess) {
				return new Pair(200, msg);
			}
			else {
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
		params.put("issuer_code", issuerCode);
		params.put("card_money", cardMoney);
		params.put("card_sn", cardSn);
		params.put("card_pwd", cardPwd);
	}

	@Override
	protected boolean needsAuthToken() {
		return true;
	}
}
