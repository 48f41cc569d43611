package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.utils.ActivityUtils;
import com.syvitec.bean.PushNoticeBean;

import org.json.JSONObject;

import java.util.TreeMap;

/**
 * 登录后弹出的推送通知：最新一条需要弹窗的通知
 */
public class PushNoticeRequest extends BaseRequest {

	private int page;
	private int pageSize;

	public PushNoticeRequest(Context context, int page, int pageSize, RequestListener listener) {
		super(context, listener);
		this.page = page;
		this.pageSize = pageSize;
		apiName = "v3.sdk.pushNotice";
	}

	@Override
	public Object parseData(JSONObject json) {
		try {
			JSONObject resultJson = json.getJSONObject(apiName);
			if (resultJson.getBoolean("isSuccess")) {
				JSONObject obj = resultJson.optJSONObject("results");
				if (obj != null) {
					return new Pair(200, new PushNoticeBean(obj));
				}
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
		params.put("page", page);
		params.put("page_size", pageSize);
	}

	@Override
	protected boolean needsAuthToken() {
		return true;
	}
}
