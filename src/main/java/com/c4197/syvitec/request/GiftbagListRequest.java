/*
 * Fetches a page of gift bags for the given app id from "v3.app.giftbagList" and maps the
 * "results" array into GiftBean objects. Success gives Pair(200, list), which may be empty, and
 * failure gives Pair(-1, msg). A malformed item or missing key gives ERROR_RESULT, and any items
 * already parsed are discarded.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.syvitec.bean.GiftBean;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class GiftbagListRequest extends BaseRequest {
	private String mAppId;
	private int page;
	private int pageSize;

	public GiftbagListRequest(Context context, String appId, int page,
							  int pageSize, RequestListener listener) {
		super(context, listener);

		this.mAppId = appId;
		this.page = page;
		this.pageSize = pageSize;
		apiName = "v3.app.giftbagList";
	}

	@Override
	public Object parseData(JSONObject json) {

		JSONObject resultJson;

		try {
			resultJson = json.getJSONObject(apiName);
			boolean isSuccess = resultJson.getBoolean("isSuccess");
			if (isSuccess) {
				List<GiftBean> infos = new ArrayList<>();
				// An absent "results" is treated as an empty page, not as an error.
				if (resultJson.optJSONArray("results") != null) {
					JSONArray jsonArray = resultJson.getJSONArray("results");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject j = jsonArray.getJSONObject(i);
						infos.add(new GiftBean(j));
					}
				}

				return new Pair(200, infos);

			} else {
				//获取msg信息
				String msg = resultJson.getString("msg");
				return new Pair(-1, msg);
			}


		} catch (Exception e) {
			e.printStackTrace();
			return ERROR_RESULT;
		}
	}

	@Override
	public void fillParams(TreeMap params) {
		params.put("for_package", mAppId);
		// This key is sent with every request, always with an empty value.
		params.put("exclude_giftbag_id", "");
		params.put("page", page);
		// A pageSize of 0 leaves page_size out of the request; any other value, negatives
		// included, is sent as given.
		if (pageSize != 0) {
			params.put("page_size", pageSize);
		}

	}

	@Override
	protected boolean needsAuthToken() {
		return true;
	}

}
