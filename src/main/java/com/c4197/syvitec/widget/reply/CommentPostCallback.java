/*
 * Handles the server's answer to a plain text comment on a subject. On success it passes the new
 * comment, the second element of the result pair, to the listener, then finishes the post with a
 * success toast. On failure it finishes with the server's message.
 */
package com.c4197.syvitec.widget.reply;

import com.syvitec.bean.Comment;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.pay.sdk.community.R;

class CommentPostCallback extends RequestListenerAdapter {

	final ReplySendView sendView;

	CommentPostCallback(ReplySendView sendView) {
		this.sendView = sendView;
	}

	@Override
	public void onSuccess(Object obj) {
		super.onSuccess(obj);
		Pair pair = (Pair) obj;
		// 通知帖子列表和回复列表更新数据
		if (sendView.commentAction != null) {
			sendView.commentAction.onPostSuccess((Comment) pair.second, null);
		}
		// 显示成功提示
		sendView.finishPost(sendView.getResources().getString(R.string.c4197_lion_toast_community_comment_success), true);
	}

	@Override
	public void onFailure(int arg0, String s) {
		super.onFailure(arg0, s);
		sendView.finishPost(s, false);
	}
}
