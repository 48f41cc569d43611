package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.MsgCounter;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.utils.ActivityUtils;
import com.syvitec.bean.PushNoticeBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 当前账号的系统消息列表(服务器随后把列出的记为已读；每页 0 条时不列也不记)，同时记下此后仍未读的条数
 */
public class SystemMsgListRequest extends BaseRequest {

	private int page;
	private int pageSize;

	public SystemMsgListRequest(Context context, int page, int pageSize, RequestListener listener) {
		super(context, listener);
		this.page = page;
		this.pageSize = pageSize;
		apiName = "v3.sdk.systemMsgList";
	}

	@Override
	public Object parseData(JSONObject json) {
		try {
			JSONObject resultJson = json.getJSONObject(apiName);
			if (resultJson.getBoolean("isSuccess")) {
				List<PushNoticeBean> messages = new ArrayList<PushNoticeBean>();
				JSONObject results = resultJson.getJSONObject("results");
				JSONArray array = results.optJSONArray("list");
				for (int i = 0; array != null && i < array.length(); i++) {
					messages.add(new PushNoticeBean(array.getJSONObject(i)));
				}
				MsgCounter.systemMsgCount = results.optInt("unread_count");
				return new Pair(200, messages);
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
