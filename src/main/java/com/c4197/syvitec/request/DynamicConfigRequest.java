/*
 * Loads the dynamic configuration and stores its welfare-card purchase page URL through
 * ConfigLoadRequest's public setter, where getWelfareCardBuyPageUrl reads it back.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.sdk.SDK;

import java.util.TreeMap;

import org.json.JSONObject;

public class DynamicConfigRequest extends BaseRequest {

	public DynamicConfigRequest(Context context, RequestListener listener) {
		super(context, listener);

		apiName = "v3.config.dynamicLoad";
	}

	@Override
	public Object parseData(JSONObject json) {
		try {
			JSONObject mainsnObject = json.getJSONObject(apiName);
			if(mainsnObject.optBoolean("isSuccess")) {
				JSONObject data = mainsnObject.optJSONObject("results");
				// Nothing is written when the reply fails or has no results object, so the
				// previously stored URL stays.
				if (data != null) {
					// optString yields an empty string for an absent field, and storing it clears
					// any earlier URL.
					final String welfareCardBuyPageUrl = data.optString("welfare_card_buy_page_url");
					ConfigLoadRequest.setWelfareCardBuyPageUrl(SDK.getInstance().getApplication(), welfareCardBuyPageUrl);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ERROR_RESULT;
	}

	@Override
	public void fillParams(TreeMap parms) {

	}
}
