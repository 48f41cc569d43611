/*
 * Main-thread step after an image comment upload fails: it closes the progress dialog and toasts
 * the error, without calling finishPost.
 */
package com.c4197.syvitec.widget.reply;

import com.c4197.syvitec.utils.ToastUtils;

class PostErrorTask implements Runnable {

	final PostProgressListener owner;
	private final String errorMessage;

	PostErrorTask(PostProgressListener owner, String errorMessage) {
		this.owner = owner;
		this.errorMessage = errorMessage;
	}

	@Override
	public void run() {
		owner.sendView.dismissPostDialog();
		// 显示提示信息
		ToastUtils.showToast(owner.sendView.getContext(), errorMessage);
	}
}
