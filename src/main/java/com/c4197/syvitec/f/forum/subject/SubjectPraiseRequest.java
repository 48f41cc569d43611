/*
 * Likes a subject and mirrors the result in SubjectPraiseCache and in PraiseRecords for the
 * current SDK user. The cache is updated with false after success, and with true when a failed
 * reply carries code 8000. In the code 8000 case the caller still receives -1 with the message.
 */
package com.c4197.syvitec.f.forum.subject;

import android.content.Context;

import com.c4197.syvitec.manager.praise.PraiseRecords;
import com.c4197.syvitec.manager.praise.SubjectPraiseCache;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.sdk.SDK;

import java.util.TreeMap;

import org.json.JSONObject;

public class SubjectPraiseRequest extends BaseRequest {
	private String subjectId;

	public SubjectPraiseRequest(Context context, String subjectId,
			RequestListener mlistener) {
		super(context, mlistener);
		this.subjectId = subjectId;
		apiName = "v3.forum.subjectPraise";
	}

	@Override
	public Object parseData(JSONObject json) {

		try {
			JSONObject subject = json.getJSONObject(apiName);
			boolean success = subject.getBoolean("isSuccess");
			if (success) {
				// results is read first, so a reply without it throws before the cache or the
				// records change.
				String results = subject.getString("results");
				SubjectPraiseCache.getInstance().updatePraise(subjectId, false);
				
				PraiseRecords.saveSubjectPraise(mContext, subjectId, SDK.getInstance().getUserId());
				return new Pair<Integer, Object>(200,
						results);
			} else {
				// A failure without code throws and returns ERROR_RESULT, which skips the cache
				// update.
				int code = subject.getInt("code");
				if(code == 8000)
				{
					//设置点赞缓存
					SubjectPraiseCache.getInstance().updatePraise(subjectId, true);
					// The record is saved in both the success path and the code 8000 path, keyed
					// by the current SDK user id.
					PraiseRecords.saveSubjectPraise(mContext, subjectId, SDK.getInstance().getUserId());

				}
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
	}

}
