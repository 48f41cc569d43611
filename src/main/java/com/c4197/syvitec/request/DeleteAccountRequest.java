/*
 * Files an account deletion application through "v3.account.applyDelete" with deleteReason,
 * registerWay, lastThreeOrder, both phones and accountImage. On success, parseData logs out
 * through the SDK when the stored context is an Activity, clears ApplyStateManager's state, and
 * returns Pair(200, msg). On failure it returns the server's numeric "code" together with msg, and
 * a parse exception gives ERROR_RESULT.
 */
package com.c4197.syvitec.request;

import android.app.Activity;
import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.manager.ApplyStateManager;
import com.c4197.syvitec.sdk.SDK;

import java.util.TreeMap;

import org.json.JSONObject;

public class DeleteAccountRequest extends BaseRequest {
	private String deleteReason;
	private String registerWay;
	private String lastThreeOrder;
	private String bindPhone;
	private String contactPhone;
	private String accountImage;

	public DeleteAccountRequest(Context context,String deleteReason,String registerWay,String lastThreeOrder,String bindPhone,String contactPhone,String accountImage,RequestListener listener) {
		super(context, listener);
		this.deleteReason=deleteReason;
		this.registerWay=registerWay;
		this.lastThreeOrder=lastThreeOrder;
		this.bindPhone=bindPhone;
		this.contactPhone=contactPhone;
		this.accountImage=accountImage;
		apiName = "v3.account.applyDelete";
	}

	@Override
	public Object parseData(JSONObject json) {
		JSONObject resultJson;

		try {
			resultJson = json.getJSONObject(apiName);
			// optInt gives 0 when "code" is missing or not numeric, so such a failure comes back
			// as Pair(0, msg).
			int code =resultJson.optInt("code");
			String msg = resultJson.getString("msg");
				boolean isSuccess = resultJson.getBoolean("isSuccess");
				if (isSuccess) {//登出
					// Logout needs an Activity; with any other Context the logout is skipped, but
					// the apply state is still cleared below.
					if(mContext instanceof Activity){
						SDK.getInstance().logout((Activity) mContext);
					}
					// 清除状态重置
					ApplyStateManager.getInstance().clearState();
					return new Pair(200, msg);
				} else {
					return new Pair(code, msg);
				}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ERROR_RESULT;
	}

	@Override
	public void fillParams(TreeMap params) {
		params.put("deleteReason", deleteReason);
		params.put("registerWay", registerWay);
		params.put("lastThreeOrder", lastThreeOrder);
		params.put("bindPhone", bindPhone);
		params.put("contactPhone", contactPhone);
		params.put("accountImage", accountImage);
		// A fixed tag sent alongside the values supplied by the user.
		params.put("upload_flag", "ccplay");

	}
}
