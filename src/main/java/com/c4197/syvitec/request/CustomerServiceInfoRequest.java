package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.utils.ActivityUtils;
import com.c4197.syvitec.utils.config.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.TreeMap;

/**
 * 客服配置：各入口(label)点击后的动作(qiyu/webUrl/inWebUrl/copy/tip/none)，存入 UserSession 供 getClickAction 读取
 */
public class CustomerServiceInfoRequest extends BaseRequest {

	public CustomerServiceInfoRequest(Context context, RequestListener listener) {
		super(context, listener);
		apiName = "v3.sdk.customerServiceInfo";
	}

	@Override
	public Object parseData(JSONObject json) {
		try {
			JSONObject resultJson = json.getJSONObject(apiName);
			if (resultJson.getBoolean("isSuccess")) {
				JSONArray array = resultJson.optJSONArray("results");
				for (int i = 0; array != null && i < array.length(); i++) {
					JSONObject action = array.getJSONObject(i);
					UserSession.getInstance().saveClickAction(action.optString("label"), action.optString("type"),
							action.optString("url"), action.optString("copy_text"));
				}
				return new Pair(200, array == null ? 0 : array.length());
			}
			return new Pair(resultJson.optInt("code", -1), resultJson.optString("msg"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ERROR_RESULT;
	}

	@Override
	public void fillParams(TreeMap params) {
		params.put("package_id", ActivityUtils.getAppId(mContext));
	}
}
