/*
 * Relays a comment post's outcome to the task's listener, passing the Pair's second value on
 * success and the message on failure.
 */
package com.c4197.syvitec.forum;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;

class PostSubjectCommentCallback extends RequestListenerAdapter {

	
	final PostSubjectCommentTask task;
	
	PostSubjectCommentCallback(PostSubjectCommentTask postCommonSubjectTask) {
		
		task = postCommonSubjectTask;
	}

	@Override
	public void onSuccess(Object data) {
		
		// data must be a Pair; any other type throws ClassCastException.
		Pair result = (Pair) data;
		
		task.notifyResult(result.second);
	}

	@Override
	public void onFailure(int code, String msg) {
		
		task.notifyError(msg);
	}
}
