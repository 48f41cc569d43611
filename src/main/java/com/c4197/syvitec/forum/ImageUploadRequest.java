/*
 * Uploads one image file as a multipart POST and reports the outcome through an
 * ImageUploadListener rather than the base request listener. execute builds the form, signals
 * start and posts, then UploadResponseCallback parses the reply and calls notifyUploaded or
 * notifyFailure.
 */
package com.c4197.syvitec.forum;

import com.c4197.syvitec.core.ApiClient;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ActionKeys;
import com.lion.android.http.RequestParams;

import java.io.File;
import java.util.TreeMap;

import org.json.JSONObject;

public class ImageUploadRequest extends BaseRequest {
	
	private String filePath;
	
	private File imageFile;
	
	private long fileLength;
	
	private ImageUploadListener listener2;

	String previewUrl;
	
	public ImageUploadRequest(String imagePath, ImageUploadListener listener) {
		// The base listener is null, so outcomes reach the caller only through listener2.
		super(SDK.getInstance().getApplication(), null);
		
		apiName = "v3.file.uploadImage";
		
		imageFile = new File(imagePath);
		
		filePath = imagePath;
		
		// A missing file leaves fileLength at 0.
		if (imageFile.exists()) {
			
			fileLength = imageFile.length();
		}
		
		listener2 = listener;
	}
	
	final void notifyFailure() {
		
		if (null != listener2) {
			
			listener2.onUploadFailed(filePath, this);
		}
	}
	
	final void notifyUploaded(String fileId, String url) {
		
		if (null != listener2) {
			
			listener2.onUploaded(filePath, fileId, url);
		}
	}
	
	private void notifyStart() {
		
		if (null != listener2) {
			
			listener2.onStarted(filePath);
		}
	}

	
	@Override
	public Object parseData(JSONObject jsonData) {

		return null;
	}

	@Override
	public void fillParams(TreeMap params) {
	}

	@Override
	public int getPriority() {

		return 2;
	}

	@Override
	public boolean execute() {
		
		try {
			
			RequestParams rp = new RequestParams();
			
			try {
				
				// The form carries the built params under data, plus an encode flag telling the
				// server whether data is encoded.
				rp.put("data", encryptBase64(buildParams().toString()));
				rp.put("encode", "true");
				
			} catch (Exception e) {
				
				// 加密失败之后明文传输
				rp.put("data", buildParams().toString());
				rp.put("encode", "false");
			}
			
			rp.put("image", imageFile);
			
			// Sent just before the post, so if setup throws first the listener sees a failure with
			// no start.
			notifyStart();
			
			ApiClient.getInstance().post(mContext, ActionKeys.UPLOAD_IMAGE_URL, rp,
					useSyncRequest(), useEncodedHeaders(), new UploadResponseCallback(this));
			
		} catch (Exception e) {
			e.printStackTrace();
			
			notifyFailure();
		}
		
		// Returns true even after a failure, which is reported only through the listener.
		return true;
	}
	
	@Override
	public boolean useSyncRequest() {
		return true;
	}
}
