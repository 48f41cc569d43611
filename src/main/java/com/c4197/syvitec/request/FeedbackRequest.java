/*
 * Posts user feedback to "v3.sdk.postFeedback" together with the SDK package name and version read
 * from the SDK singleton. The server message is returned in the Pair and also kept in the public
 * msg field, so it can still be read after parsing. Codes are 200 or -1 with msg, or ERROR_RESULT
 * on a parse failure.
 */
package com.c4197.syvitec.request;

import android.content.Context;
import android.text.TextUtils;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.sdk.SDK;

import java.util.TreeMap;

import org.json.JSONObject;

public class FeedbackRequest extends BaseRequest {
	private String feedbackContent;
	private String contactType;
	private String contactWay;
	/**
	 * Set by parseData; it stays null until a response is parsed and is left unchanged when "msg"
	 * is missing.
	 */
	public String msg;

	public FeedbackRequest(Context context, String feedbackContent,String contactType,String contactWay,
						   RequestListener listener) {
		super(context, listener);
		this.feedbackContent = feedbackContent;
		this.contactType = contactType;
		this.contactWay = contactWay;
		apiName = "v3.sdk.postFeedback";
	}

	@Override
	public Object parseData(JSONObject json) {
		JSONObject resultJson;

		try {
			resultJson = json.getJSONObject(apiName);

			msg = resultJson.getString("msg");

				boolean isSuccess = resultJson.getBoolean("isSuccess");
				if (isSuccess) {
					return new Pair(200, msg);
				} else {
					return new Pair(-1, msg);
				}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return ERROR_RESULT;
	}

	@Override
	public void fillParams(TreeMap params) {
		params.put("feedback_content", feedbackContent);
		// Contact details are sent only together and only when contactType is non-empty; in that
		// case contactWay is sent even if it is empty.
		if(!TextUtils.isEmpty(contactType)){
			params.put("contact_type", contactType);
			params.put("contact_way", contactWay);
		}
		params.put("sdk_package_name",SDK.getInstance().getSdkVersionPkg());
		params.put("sdk_version_name",SDK.getInstance().getSdkVersionName());
		params.put("sdk_version_code",SDK.getInstance().getSdkVersionCode());
	}

	@Override
	protected boolean needsAuthToken() {
		// Returns true, so this request asks the base request for an auth token.
		return true;
	}
}
