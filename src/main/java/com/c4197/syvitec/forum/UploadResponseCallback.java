/*
 * Parses an image upload reply and tells its ImageUploadRequest whether a file id came back,
 * storing the preview URL on the request.
 */
package com.c4197.syvitec.forum;

import com.c4197.syvitec.core.ApiResult;
import com.c4197.syvitec.core.BaseCallback;

import org.json.JSONObject;

class UploadResponseCallback extends BaseCallback<String> {

	final ImageUploadRequest owner;
	
	UploadResponseCallback(ImageUploadRequest uploadRequest) {
		
		owner = uploadRequest;
	}

	@Override
	public void onFailure(int code, String msg) {
		
		super.onFailure(code, msg);
		
		owner.notifyFailure();
	}
	
	@Override
	public void onSuccess(ApiResult apiResult, String responseString) {
		
		super.onSuccess(apiResult, responseString);
		
		String fileId = null;

		
		try {
			
			JSONObject jsonData = new JSONObject(responseString);
			
			// Fields sit under an object named after the request's apiName, v3.file.uploadImage.
			jsonData = jsonData.getJSONObject(owner.apiName);
			

			boolean isSuccess = jsonData.getBoolean("isSuccess");
			if (isSuccess) {
				
				jsonData = jsonData.getJSONObject("results");
				
				fileId = jsonData.getString("id");
				
				owner.previewUrl = jsonData.getString("previewUrl");
			}
			
			// fileId stays null when isSuccess is false, so that reply is reported as a failure.
			if (null != fileId) {
				
				owner.notifyUploaded(fileId, owner.previewUrl);
				
			} else {
				owner.notifyFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			
			// Malformed JSON or a missing id or previewUrl also counts as a failure.
			owner.notifyFailure();
		}
	}
}
