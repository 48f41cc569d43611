/*
 * Posts a comment on a forum subject with comma-joined media ids, and parses the reply into a Pair
 * holding the created Comment or an error text.
 */
package com.c4197.syvitec.forum;

import android.content.Context;

import com.syvitec.bean.Comment;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class PostSubjectCommentRequest extends BaseRequest {

	private String subjectId;
	private String commentContent;
	private String mediaList;
	
	public PostSubjectCommentRequest(Context context, String subjectId, String commentContent, String mediaList, RequestListener listener) {
		super(context, listener);
		
		apiName = "v3.forum.postSubjectComment";
		
		this.subjectId = subjectId;
		this.commentContent = commentContent;
		this.mediaList = mediaList;
	}

	@Override
	public Object parseData(JSONObject jsonData) {
		
		try {
			
			JSONObject apiR = jsonData.getJSONObject(apiName);
			
			boolean isSuccess = apiR.getBoolean("isSuccess");
			
			if (isSuccess) {
				
				// The success payload is built into a Comment from the results object; if results
				// is absent, the exception path returns ERROR_RESULT.
				Comment comment = new Comment(apiR.getJSONObject("results"));
				
				return new Pair<Integer, Object>(200, comment);
			}

			String msg = apiR.optString("msg");
			String code = apiR.optString("code");
			
			if (null == code) {
				code = "unknown";
			}
			
			if (null == msg) {
				msg = "unkown";
			}
			
			// Failure gives status -1 with code and message joined, so 403 and closed become 403 :
			// closed.
			return new Pair<Integer, Object>(-1, code+" : "+msg);
			
		} catch (Exception e) {
			
			return ERROR_RESULT;
		}

	}

	@Override
	public void fillParams(TreeMap params) {

		params.put("subject_id", subjectId);
		params.put("comment_content", commentContent);
		params.put("comment_media_list", mediaList);
	}
}
