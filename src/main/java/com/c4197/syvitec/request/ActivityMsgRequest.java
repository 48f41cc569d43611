/*
 * Asks the "v3.sdk.activityMsg" API for the package's announcement and wraps the "results" object
 * in an Announcement. Success with an object gives Pair(200, announcement). Every other case falls
 * through to ERROR_RESULT, so the server message never reaches the caller: isSuccess false, a
 * missing "results" object, or an exception.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.syvitec.bean.Announcement;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.utils.ActivityUtils;

import java.util.TreeMap;

import org.json.JSONObject;

public class ActivityMsgRequest extends BaseRequest {

	public ActivityMsgRequest(Context context, RequestListener listener) {
		super(context, listener);
		apiName = "v3.sdk.activityMsg";
	}

	@Override
	public Object parseData(JSONObject json) {
		JSONObject resultJson;

		try {
			resultJson = json.getJSONObject(apiName);
			boolean isSuccess = resultJson.getBoolean("isSuccess");
			if (isSuccess) {
				JSONObject obj = resultJson.optJSONObject("results");
				if (obj != null) {
					Announcement result = new Announcement(obj);
					return new Pair(200, result);
				}

			}


		} catch (Exception e) {
			e.printStackTrace();
		}

		return ERROR_RESULT;
	}

	@Override
	public void fillParams(TreeMap params) {
		// The package id comes from ActivityUtils, using the context that the base request stores.
		params.put("package_id", ActivityUtils.getAppId(mContext));
	}

}
