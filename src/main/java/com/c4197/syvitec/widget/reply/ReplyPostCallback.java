/*
 * Handles the server's answer to a reply aimed at a comment's author. On success it finishes the
 * post, which clears the input, and passes the created reply from the result pair to the listener.
 * Unless a comment is selected, it then puts the same target back into the input, so the next
 * message goes to the same user. Failures finish with the server's message.
 */
package com.c4197.syvitec.widget.reply;

import com.syvitec.bean.CommentReply;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.reply.ReplyUserSpan;
import com.c4197.pay.sdk.community.R;

class ReplyPostCallback extends RequestListenerAdapter {

	final ReplySendView sendView;
	/**
	 * The target captured when sending, used to restore the reply prefix after the input is
	 * cleared.
	 */
	final ReplyUserSpan replyUserSpan;

	ReplyPostCallback(ReplySendView sendView, ReplyUserSpan replyUserSpan) {
		this.sendView = sendView;
		this.replyUserSpan = replyUserSpan;
	}

	@Override
	public void onSuccess(Object obj) {
		super.onSuccess(obj);
		Pair pair = (Pair) obj;
		sendView.finishPost(sendView.getResources().getString(R.string.c4197_lion_toast_community_reply_success), true);
		if (sendView.commentAction != null) {
			sendView.commentAction.onPostSuccess(null, (CommentReply) pair.second);
			// 更新@用户显示
			if (sendView.contentEditText != null && (sendView.commentAction == null || !sendView.commentAction.isCommentSelected())) {
				sendView.contentEditText.setReplyUser(replyUserSpan.getCommentId(), replyUserSpan.getUserId(), replyUserSpan.getUserName());
			}
		}
	}

	@Override
	public void onFailure(int arg0, String s) {
		super.onFailure(arg0, s);
		sendView.finishPost(s, false);
	}
}
