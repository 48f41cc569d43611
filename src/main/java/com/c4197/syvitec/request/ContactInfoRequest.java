package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.utils.ActivityUtils;
import com.syvitec.bean.ContactInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 联系方式：按 key 取一组联系人(名称、邮箱、手机号)
 */
public class ContactInfoRequest extends BaseRequest {

	private String key;

	public ContactInfoRequest(Context context, String key, RequestListener listener) {
		super(context, listener);
		this.key = key;
		apiName = "v3.sdk.contactInfo";
	}

	@Override
	public Object parseData(JSONObject json) {
		try {
			JSONObject resultJson = json.getJSONObject(apiName);
			if (resultJson.getBoolean("isSuccess")) {
				List<ContactInfo> contacts = new ArrayList<ContactInfo>();
				JSONArray array = resultJson.optJSONArray("results");
				for (int i = 0; array != null && i < array.length(); i++) {
					contacts.add(new ContactInfo(array.getJSONObject(i)));
				}
				return new Pair(200, contacts);
			}
			return new Pair(resultJson.optInt("code", -1), resultJson.optString("msg"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ERROR_RESULT;
	}

	@Override
	public void fillParams(TreeMap params) {
		params.put("key", key);
		params.put("package_id", ActivityUtils.getAppId(mContext));
	}
}
