/*
 * Fetches one page of comments for a subject with the given order type and returns them as a list
 * of Comment beans. The paging values pass straight through fillParams. parseData returns 200 with
 * a list that may be empty, -1 with the message on failure, or ERROR_RESULT when the reply cannot
 * be read.
 */
package com.c4197.syvitec.f.forum.subject;

import android.content.Context;

import com.syvitec.bean.Comment;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectCommentListRequest extends BaseRequest{
	/**
	 * page and pageSize are sent unchanged; no range check is made here.
	 */
	private int page;
	private String subjectId;
	private String orderType;
	private int pageSize;

	public SubjectCommentListRequest(Context context, String subjectId,
			String orderType, int page, int pageSize,
			RequestListener mlistener) {
		super(context, mlistener);
		this.page = page;
		this.orderType = orderType;
		this.pageSize = pageSize;
		this.subjectId = subjectId;
		apiName = "v3.forum.subjectCommentList";
	}

	@Override
	public Object parseData(JSONObject json) {

		try {
			JSONObject subject = json.getJSONObject(apiName);
			boolean success = subject.getBoolean("isSuccess");
			if (success) {
				List<Comment> sections = new ArrayList<Comment>();
				// A results value that is not an array gives an empty list; a missing key throws
				// and ends in ERROR_RESULT.
				if (subject.get("results") instanceof JSONArray) {
					JSONArray ddms = subject.getJSONArray("results");
					for (int i = 0; i < ddms.length(); i++) {
						JSONObject jsonObject = ddms.getJSONObject(i);
						// An entry that is not a JSON object aborts the loop, so no partial list
						// is returned.
						Comment section = new Comment(jsonObject);
						sections.add(section);
					}
				}

				return new Pair<Integer, Object>(200,
						sections);
			} else {
				String message = subject.getString("msg");
				return new Pair<Integer, Object>(-1,
						message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ERROR_RESULT;
	}

	@Override
	public void fillParams(TreeMap<String, Object> paras) {
		paras.put("subject_id", subjectId);
		paras.put("order_type", orderType);
		// Numbers go in as Integer objects, next to the String values in the same map.
		paras.put("page", page);
		paras.put("page_size", pageSize);
	}

}
