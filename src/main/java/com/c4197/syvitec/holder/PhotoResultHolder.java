package com.c4197.syvitec.holder;

import com.syvitec.bean.OptionItem;

/**
 * 社区相册/拍照选出的图片，交给打开相册的发帖页或回复栏
 */
public class PhotoResultHolder {

	/** 接收选中的图片 */
	public interface PhotoResultListener {
		void onPhotosChosen(OptionItem[] photos);
	}

	private static PhotoResultHolder sInstance;

	private PhotoResultListener listener;

	public static synchronized PhotoResultHolder getInstance() {
		if (sInstance == null) {
			sInstance = new PhotoResultHolder();
		}
		return sInstance;
	}

	/** 打开相册前设置：选好的图片交给它 */
	public void setListener(PhotoResultListener listener) {
		this.listener = listener;
	}

	/** 相册中选中的图片 */
	public void setPhotos(OptionItem[] photos) {
		if (listener != null) {
			listener.onPhotosChosen(photos);
		}
	}

	/** 拍照得到的图片 */
	public void setCameraPhoto(OptionItem photo) {
		setPhotos(new OptionItem[]{photo});
	}
}
