/*
 * Searches forum subjects within a section for a query string and returns one page of hits as
 * Subject beans. fillParams sends the query under the key q, together with the section and paging
 * values. parseData returns 200 with a list that may be empty, -1 with the message on failure, or
 * ERROR_RESULT when the reply cannot be parsed.
 */
package com.c4197.syvitec.f.forum.subject;

import android.content.Context;

import com.syvitec.bean.Subject;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectSearchRequest extends BaseRequest{
	private int page;
	private String sectionId;
	private String query;
	private int pageSize;

	public SubjectSearchRequest(Context context, String sectionId, String query,
			int page, int pageSize, RequestListener mlistener) {
		super(context, mlistener);
		this.sectionId = sectionId;
		this.query = query;
		this.page = page;
		this.pageSize = pageSize;
		apiName = "v3.search.forumSubject";
	}

	@Override
	public Object parseData(JSONObject json) {

		try {
			JSONObject subject = json.getJSONObject(apiName);
			boolean success = subject.getBoolean("isSuccess");
			if (success) {
				List<Subject> sections = new ArrayList<Subject>();
				// A results value that is not an array, such as null, gives an empty list; a
				// missing key throws.
				if (subject.get("results") instanceof JSONArray) {
					JSONArray ddms = subject.getJSONArray("results");
					for (int i = 0; i < ddms.length(); i++) {
						JSONObject jsonObject = ddms.getJSONObject(i);
						// An entry that is not an object aborts the loop, and the call returns
						// ERROR_RESULT.
						Subject section = new Subject(jsonObject);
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
		paras.put("section_id", sectionId);
		// The query text is sent as given; no trimming or empty check is done here.
		paras.put("q", query);
		paras.put("page", page);
		paras.put("page_size", pageSize);
	}

}
