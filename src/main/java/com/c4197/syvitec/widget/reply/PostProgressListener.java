/*
 * Bridges the image comment task to the send view's progress dialog. onStart sets progress
 * directly on the calling thread, and every other callback posts a task to the main looper.
 * Progress goes from 1, through scaled updates capped at 99, to dismissal on result or error.
 */
package com.c4197.syvitec.widget.reply;

import android.os.Handler;
import android.os.Looper;

import com.syvitec.bean.Comment;
import com.c4197.syvitec.forum.TaskListener;

class PostProgressListener implements TaskListener {

	final ReplySendView sendView;

	PostProgressListener(ReplySendView sendView) {
		this.sendView = sendView;
	}

	@Override
	public void onStart() {
		sendView.setDlgPostProgress(1);
	}

	@Override
	public void onProgress(int count, int totalCount) {
		(new Handler(Looper.getMainLooper())).post(new ProgressUpdateTask(this, count, totalCount));
	}

	@Override
	public void onFinish() {
		(new Handler(Looper.getMainLooper())).post(new ProgressCompleteTask(this));
	}

	public void onCommentSuccess(Comment comment) {
		(new Handler(Looper.getMainLooper())).post(new CommentSuccessTask(this, comment));
	}

	@Override
	public void onResult(Object obj) {
		// The task result is cast to the created Comment.
		onCommentSuccess((Comment) obj);
	}

	@Override
	public void onError(String s) {
		(new Handler(Looper.getMainLooper())).post(new PostErrorTask(this, s));
	}
}
