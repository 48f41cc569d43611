package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.utils.ActivityUtils;
import com.syvitec.bean.FaqItem;
import com.syvitec.bean.FaqType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 常见问题：按分类返回问题列表
 */
public class FaqListRequest extends BaseRequest {

	public FaqListRequest(Context context, RequestListener listener) {
		super(context, listener);
		apiName = "v3.sdk.faqList";
	}

	@Override
	public Object parseData(JSONObject json) {
		try {
			JSONObject resultJson = json.getJSONObject(apiName);
			if (resultJson.getBoolean("isSuccess")) {
				List<FaqType> types = new ArrayList<FaqType>();
				JSONArray array = resultJson.optJSONArray("results");
				for (int i = 0; array != null && i < array.length(); i++) {
					JSONObject typeJson = array.getJSONObject(i);
					FaqType type = new FaqType(typeJson);
					JSONArray faqs = typeJson.optJSONArray("faqs");
					for (int j = 0; faqs != null && j < faqs.length(); j++) {
						type.faqs.add(new FaqItem(faqs.getJSONObject(j)));
					}
					types.add(type);
				}
				return new Pair(200, types);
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
