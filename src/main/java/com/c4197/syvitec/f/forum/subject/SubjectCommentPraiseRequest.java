/*
 * Likes a comment and keeps the local praise state in step with the server. On success, and also
 * when a failed reply has code 10001, it updates the CommentPraiseCache singleton. It also saves a
 * per-user record through PraiseRecords, keyed by the SDK's current user id.
 */
package com.c4197.syvitec.f.forum.subject;

import android.content.Context;

import com.c4197.syvitec.manager.praise.CommentPraiseCache;
import com.c4197.syvitec.manager.praise.PraiseRecords;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.sdk.SDK;

import java.util.TreeMap;

import org.json.JSONObject;

public class SubjectCommentPraiseRequest extends BaseRequest {
	private String commentId;

	public SubjectCommentPraiseRequest(Context context,
			String commentId,
			 RequestListener mlistener) {
		super(context, mlistener);
		this.commentId = commentId;
		apiName = "v3.forum.subjectCommentPraise";
	}

	@Override
	public Object parseData(JSONObject json) {

		try {
			JSONObject subject = json.getJSONObject(apiName);
			boolean success = subject.getBoolean("isSuccess");
			if (success) {
				String results = subject.getString("results");
				// The cache and the stored record are written only after results has been read, so
				// a success without results changes nothing and returns ERROR_RESULT.
				CommentPraiseCache.getInstance().updatePraise(commentId, false);
				PraiseRecords.saveCommentPraise(mContext, commentId, SDK.getInstance().getUserId());
				return new Pair<Integer, Object>(200,
						results);
			} else {
				// getInt throws when code is missing, so such a failure returns ERROR_RESULT and
				// skips the cache update.
				int code = subject.getInt("code");
				if(code == 10001)
				{
					// For code 10001 the cache is updated with true instead of false and the
					// record is saved, yet the caller still gets -1.
					CommentPraiseCache.getInstance().updatePraise(commentId, true);
					PraiseRecords.saveCommentPraise(mContext, commentId, SDK.getInstance().getUserId());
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
		paras.put("comment_id", commentId);
	}

}
