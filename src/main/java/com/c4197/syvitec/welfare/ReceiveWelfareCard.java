/*
 * Claims today's welfare card, optionally of a given type, and returns the server message as the
 * Pair value with status 200 on success or -1 otherwise.
 */
package com.c4197.syvitec.welfare;

import android.content.Context;
import android.text.TextUtils;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class ReceiveWelfareCard extends BaseRequest {
	
	private String type;
	
	public ReceiveWelfareCard(Context context, String type, RequestListener listener) {
		super(context, listener);
		
		apiName = "user.welfareCard.receiveByToday";
		
		this.type = type;
	}
	
	@Override
	public Object parseData(JSONObject jsonData) {
		
		try {
			JSONObject r = jsonData.getJSONObject(apiName);
            // msg is required; without it the reply falls to ERROR_RESULT.
            String msg = r.getString("msg");
            
            boolean isSuccess = r.getBoolean("isSuccess");
            if (isSuccess) {
            	
                return new Pair<Integer, Object>(200, msg);
            }
            return new Pair<Integer, Object>(-1, msg);
		} catch (Exception e) {
			e.printStackTrace();
			return ERROR_RESULT;
		}
	}

	@Override
	public void fillParams(TreeMap params) {
		
		// A null or empty type is left out, so the server gets no type parameter.
		if (!TextUtils.isEmpty(type)) {
			
			params.put("type", type);
		}
	}

}
