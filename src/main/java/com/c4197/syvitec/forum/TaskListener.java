/*
 * Receives a batch task's start, per-upload progress, result, errors and finish.
 */
package com.c4197.syvitec.forum;

public interface TaskListener {

	void onProgress(int current, int total);
	
	void onResult(Object result);
	
	void onError(String err);
	
	void onStart();
	
	void onFinish();
}
