/*
 * Loads one subject by id as a Subject bean. A success without an object in results is reported as
 * code 3000. Failures return the server code. Both cases carry the msg text.
 */
package com.c4197.syvitec.f.forum.subject;

import android.content.Context;

import com.syvitec.bean.Subject;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class SubjectDetailRequest extends BaseRequest{

	private String subjectId;

	public SubjectDetailRequest(Context context, String subjectId, RequestListener mlistener) {
		super(context, mlistener);
		this.subjectId = subjectId;
		apiName = "v3.forum.subjectDetail";
	}

	@Override
	public Object parseData(JSONObject json) {

		try {
			JSONObject subject = json.getJSONObject(apiName);
			// optInt gives 0 when code is absent, so such a failure is reported as 0.
			int code = subject.optInt("code");
			boolean success = subject.getBoolean("isSuccess");
			if (success) {
				// A null, array or string results value falls to the 3000 branch; a missing
				// results key throws instead.
				if (subject.get("results") instanceof JSONObject) 
				{
					JSONObject results = subject.getJSONObject("results");
					Subject subjectObj = new Subject(results);
					return new Pair<Integer, Object>(200,
							subjectObj);
				}
				else
				{
					code = 3000;
				}
			}

			// A missing msg throws here, turning even the 3000 case into ERROR_RESULT.
			String message = subject.getString("msg");
			return new Pair<Integer, Object>(code,
					message);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ERROR_RESULT;
	}

	@Override
	public void fillParams(TreeMap<String, Object> paras) {
		paras.put("subject_id", subjectId);
	}

}
