/*
 * Asks whether a section is followed and turns the reply into a boolean. parseData returns that
 * value in the result pair and also stores it in hasFollowed, which getHasFollowed exposes
 * afterwards.
 */
package com.c4197.syvitec.f.forum.follow;

import android.content.Context;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class HasFollowSectionRequest extends BaseRequest{
	private String sectionId;
	private String paramKey;
	/**
	 * Stays false until a successful reply has been parsed; failed or unparsable replies leave it
	 * unchanged.
	 */
	private boolean hasFollowed;
	
	
	public HasFollowSectionRequest(Context context, String sectionId, String signKey, RequestListener mlistener) {
		super(context, mlistener);
		this.sectionId = sectionId;
		this.paramKey = signKey;
		apiName = "v3.user.hasFollowForumSectionApp";
	}

	@Override
	public Object parseData(JSONObject json) {
		try {
			JSONObject subject = json.getJSONObject(apiName);
			boolean success = subject.getBoolean("isSuccess");
			if (success)
			{
			    int results = subject.getInt("results");
			    // Only a results value of 1 means followed; 0, 2 or any other integer gives false.
			    hasFollowed = (results == 1)? true: false;
				return new Pair<Integer, Object>(200,  hasFollowed);
			}
			else
			{
				String message = subject.getString("msg");
                return new Pair<Integer, Object>(-1, message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ERROR_RESULT;
	}
	
	public boolean getHasFollowed(){
	    return hasFollowed;
	}

	@Override
	public void fillParams(TreeMap<String, Object> paras) {
		paras.put(paramKey, sectionId);
	}

}
