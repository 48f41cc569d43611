/*
 * Gets the forum subject id for BT game rewards from "v4.forum.getBtGameRewardForumSubject" and
 * sends no extra parameters. Success with a "results" object returns Pair(200, subjectId), and
 * failure returns Pair(-1, msg). A success without a results object, or an exception, falls
 * through to ERROR_RESULT.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class BtRewardForumSubjectRequest extends BaseRequest {

	public BtRewardForumSubjectRequest(Context context, RequestListener listener) {
		super(context, listener);
		apiName = "v4.forum.getBtGameRewardForumSubject";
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
					// optInt yields 0 when "subjectId" is absent or not numeric, and that 0
					// reaches the caller with code 200.
					int subjectId = obj.optInt("subjectId");
					return new Pair(200, subjectId);
				}
			} else {
				//获取msg信息
				String msg = resultJson.getString("msg");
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

	@Override
	protected boolean needsUserId() {
		return false;
	}

}
