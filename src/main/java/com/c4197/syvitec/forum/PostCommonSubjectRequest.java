/*
 * Posts a new forum subject to one section with a title, content and comma-joined media ids, and
 * turns the reply into a status Pair.
 */
package com.c4197.syvitec.forum;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class PostCommonSubjectRequest extends BaseRequest {

	private String sectionId;
	private String subjectTitle;
	private String subjectContent;
	private String mediaList;
	
	public PostCommonSubjectRequest(Context context, String sectionId, String subjectTitle, String subjectContent, String mediaList, RequestListener listener) {
		super(context, listener);
		
		apiName = "v3.forum.postCommonSubject";
		
		this.sectionId = sectionId;
		this.subjectTitle = subjectTitle;
		this.subjectContent = subjectContent;
		this.mediaList = mediaList;
	}

	@Override
	public Object parseData(JSONObject jsonData) {
		
		try {
			
			// The reply nests its fields under an object named after the API.
			JSONObject apiR = jsonData.getJSONObject(apiName);
			
			boolean isSuccess = apiR.getBoolean("isSuccess");
			if (isSuccess) {
				
				// Success carries only the fixed text success and no server data.
				return new Pair<Integer, Object>(200, "success");
			}

			String msg = apiR.optString("msg");
			String code = apiR.optString("code");
			
			if (null == code) {
				code = "unknown";
			}
			
			if (null == msg) {
				msg = "unkown";
			}
			
			// Failure text joins code and message, so code 40001 with msg bad title gives 40001 :
			// bad title under status -1.
			return new Pair<Integer, Object>(-1, code+" : "+msg);
			
		} catch (Exception e) {
			
			// Any missing key or wrong type, including an absent isSuccess, yields ERROR_RESULT.
			return ERROR_RESULT;
		}

	}

	@Override
	public void fillParams(TreeMap params) {

		params.put("section_id", sectionId);
		params.put("subject_title", subjectTitle);
		params.put("subject_content", subjectContent);
		params.put("subject_media_list", mediaList);
	}

	@Override
	public boolean useSyncRequest() {
		return true;
	}
	
	
}
