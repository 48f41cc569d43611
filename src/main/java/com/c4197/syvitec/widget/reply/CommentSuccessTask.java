package com.c4197.syvitec.widget.reply;

import com.syvitec.bean.Comment;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.community.R;

/**
 * Runs on the main thread after an image comment upload succeeds. It closes the progress dialog,
 * tells the listener about the new comment, and finishes the post, which clears the input.
 */
class CommentSuccessTask implements Runnable {

	final PostProgressListener owner;
	private final Comment comment;

	CommentSuccessTask(PostProgressListener owner, Comment comment) {
		this.owner = owner;
		this.comment = comment;
	}

	@Override
	public void run() {
		// 显示成功提示
		ToastUtils.showToast(owner.sendView.getContext(), 
						owner.sendView.getResources().getString(R.string.c4197_lion_toast_community_comment_success));
		owner.sendView.dismissPostDialog();
		// 通知主页数据更新
		if(!owner.sendView.isFinishing() && owner.sendView.commentAction != null) {
			owner.sendView.commentAction.onPostSuccess(comment, null);
		}
		// 显示成功提示
		owner.sendView.finishPost(owner.sendView.getResources().getString(R.string.c4197_lion_toast_community_comment_success), true);
	}
	
}
