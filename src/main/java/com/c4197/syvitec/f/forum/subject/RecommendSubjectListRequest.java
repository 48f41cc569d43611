/*
 * Fetches the recommended subject list of one section and maps each array entry to a SubjectBrief.
 * On success the pair always carries a list, which may be empty. Failures carry -1 with the
 * message, and parsing errors fall back to ERROR_RESULT.
 */
package com.c4197.syvitec.f.forum.subject;

import android.content.Context;

import com.syvitec.bean.SubjectBrief;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendSubjectListRequest extends BaseRequest{
	private String sectionId;

	public RecommendSubjectListRequest(Context context, String sectionId,
									   RequestListener mlistener) {
		super(context, mlistener);
		this.sectionId = sectionId;
		apiName = "v3.forum.recommendSubjectList";
	}

	@Override
	public Object parseData(JSONObject json) {

		try {
			JSONObject subject = json.getJSONObject(apiName);
			boolean success = subject.getBoolean("isSuccess");
			if (success) {
				List<SubjectBrief> subjectBriefList = new ArrayList<SubjectBrief>();
				// A results value that is not an array, such as null or an object, yields an empty
				// list instead of an error; a missing results key still throws.
				if (subject.get("results") instanceof JSONArray) {
					JSONArray ddms = subject.getJSONArray("results");
					for (int i = 0; i < ddms.length(); i++) {
						// An entry that is not a JSON object throws out of the loop, so the whole
						// call returns ERROR_RESULT instead of a partial list.
						JSONObject jsonObject = ddms.getJSONObject(i);
						SubjectBrief sectionHot = new SubjectBrief(jsonObject);
						subjectBriefList.add(sectionHot);
					}
				}

				return new Pair<Integer, Object>(200,
						subjectBriefList);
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
	}

}
