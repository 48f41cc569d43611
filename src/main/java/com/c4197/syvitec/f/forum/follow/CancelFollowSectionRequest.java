/*
 * Sends an unfollow request for one forum section and removes the section from the shared
 * ForumFollowCache when the reply counts as accepted. The apiName set in the constructor is both
 * the call name and the key under which parseData finds its reply object. The section id goes out
 * under a parameter name the caller chooses.
 */
package com.c4197.syvitec.f.forum.follow;

import android.content.Context;

import com.c4197.syvitec.cache.follow.ForumFollowCache;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class CancelFollowSectionRequest extends BaseRequest
{
	private String paramKey;
	private String sectionId;
	
	
	public CancelFollowSectionRequest(Context context, String sectionId, String signKey, RequestListener mlistener) {
		super(context, mlistener);
		this.paramKey = signKey;
		this.sectionId = sectionId;
		apiName = "v3.user.cancelFollowForumSectionApp";
	}

	@Override
	public Object parseData(JSONObject json) {

		try {
			JSONObject subject = json.getJSONObject(apiName);
			// optInt yields 0 when code is absent, so such a failure never matches the code 8
			// branch.
			int code = subject.optInt("code");
			String message = subject.getString("msg");
			boolean success = subject.getBoolean("isSuccess");
			if (success)
			{
				ForumFollowCache.getInstance().removeFollowedSection(sectionId);
				return new Pair<Integer, Object>(200, message);
			}
			else if(8 == code)
			{
				// A failed reply with code 8 is treated as success, so the cache entry is dropped
				// and 200 is returned.
				ForumFollowCache.getInstance().removeFollowedSection(sectionId);
				return new Pair<Integer, Object>(200, message);
			}
			else
			{
				// Any other failure reports -1 with the server message, not the server code.
				return new Pair<Integer, Object>(-1, message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ERROR_RESULT;
	}

	@Override
	public void fillParams(TreeMap<String, Object> paras) {
		paras.put(paramKey, sectionId);
	}

}
