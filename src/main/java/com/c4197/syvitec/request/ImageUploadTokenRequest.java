/*
 * Obtains an image upload token from "v3.cdn.getImageUploadToken" and caches the token and key
 * prefix in the private SharedPreferences file "ProtocolCdnGetImageUploadToken". The static
 * getters let other code read the cached values later without a new request; they return "" until
 * a successful response has stored them. The "results" value, read as a string, is returned to the
 * caller in Pair(200, ...).
 */
package com.c4197.syvitec.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class ImageUploadTokenRequest extends BaseRequest {
	
	public ImageUploadTokenRequest(Context context, RequestListener listener) {
		super(context, listener);
		apiName = "v3.cdn.getImageUploadToken";
	}

	@Override
	public Object parseData(JSONObject json) {
		JSONObject resultJson;
		try {
			resultJson = json.getJSONObject(apiName);
			String msg = resultJson.getString("msg");
			// Read before isSuccess, so a response without "results" ends in ERROR_RESULT even
			// when it reports failure.
			String result = resultJson.getString("results");

			boolean isSuccess = resultJson.getBoolean("isSuccess");
			if (isSuccess) {
				JSONObject obj = resultJson.optJSONObject("results");
				// When "results" is not a JSON object, nothing is cached, yet the request still
				// reports 200.
				if (obj != null) {
					setUploadToken(mContext,obj.getString("uploadToken"));
					setKeyPrefix(mContext,obj.getString("keyPrefix"));
				}
				return new Pair(200, result);
			}else {

				return new Pair(-1, msg);
			}


		} catch (Exception e) {
			e.printStackTrace();
		}

		return ERROR_RESULT;
	}

	@Override
	public void fillParams(TreeMap params) {
		
	}
	
	public static final String getUploadToken(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences("ProtocolCdnGetImageUploadToken", Context.MODE_PRIVATE);
		return sp.getString("token", "");
	}
	
	public static final void setUploadToken(Context ctx, String token) {
		SharedPreferences sp = ctx.getSharedPreferences("ProtocolCdnGetImageUploadToken", Context.MODE_PRIVATE);
		// commit writes synchronously, so the token, kept under the key "token", is stored before
		// parseData returns.
		sp.edit().putString("token", token).commit();
	}
	
	public static final String getKeyPrefix(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences("ProtocolCdnGetImageUploadToken", Context.MODE_PRIVATE);
		return sp.getString("path", "");
	}
	
	public static final void setKeyPrefix(Context ctx, String str) {
		SharedPreferences sp = ctx.getSharedPreferences("ProtocolCdnGetImageUploadToken", Context.MODE_PRIVATE);
		// The key prefix is stored under the key "path", which getKeyPrefix reads back.
		sp.edit().putString("path", str).commit();
	}
}
