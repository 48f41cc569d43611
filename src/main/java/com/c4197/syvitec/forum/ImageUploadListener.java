/*
 * Callbacks for one image upload's start, its failure, and its success with id and URL.
 */
package com.c4197.syvitec.forum;

public interface ImageUploadListener {

	void onStarted(String filePath);
	
	void onUploadFailed(String filePath, Object sender);
	
	void onUploaded(String filePath, String fileId, String url);
}
