/*
 * Posts a reply to a forum comment and builds a CommentReply from the results object of a
 * successful reply. fillParams sends the comment id, reply text and target user id under fixed
 * keys. parseData returns 200 with the bean, -1 with the server message on failure, or
 * ERROR_RESULT when the reply cannot be parsed.
 */
package com.c4197.syvitec.f.forum.subject;

import android.content.Context;

import com.syvitec.bean.CommentReply;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class PostSubjectCommentReplyRequest extends BaseRequest{
	private String commentId;
	private String replyContent;
	private String replyToUserId;
	
	public PostSubjectCommentReplyRequest(Context context, String commentId, String replyContent,
										  String replyToUserId, RequestListener mlistener) {
		super(context, mlistener);
		this.commentId = commentId;
		this.replyContent = replyContent;
		this.replyToUserId = replyToUserId;
		apiName = "v3.forum.postSubjectCommentReply";
	}

	@Override
	public Object parseData(JSONObject json) {

		try {
			JSONObject subject = json.getJSONObject(apiName);
			boolean success = subject.getBoolean("isSuccess");
			if (success) {
				// A missing or non-object results field throws here and ends in ERROR_RESULT
				// rather than -1.
				CommentReply results = new CommentReply
						(subject.getJSONObject("results"));

				return new Pair<Integer, Object>(200,
						results);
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
		paras.put("comment_id", commentId);
		paras.put("reply_content", replyContent);
		paras.put("reply_to_user_id", replyToUserId);
	}

}
