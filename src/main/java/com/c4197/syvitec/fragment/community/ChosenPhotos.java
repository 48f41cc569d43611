package com.c4197.syvitec.fragment.community;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syvitec.bean.OptionItem;
import com.c4197.syvitec.holder.PhotoResultHolder;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.utils.navigation.CommunityNavigator;
import com.c4197.pay.sdk.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖/回复时选中的图片（最多三张）：点击“图片”打开社区相册，选好的图片以缩略图显示
 */
public class ChosenPhotos implements PhotoResultHolder.PhotoResultListener, View.OnClickListener {

	private static final int MAX_PHOTOS = 3;

	private final List<String> paths = new ArrayList<String>();
	private final ViewGroup container;

	public ChosenPhotos(ViewGroup container) {
		this.container = container;
	}

	/** 选中图片的文件路径 */
	public List<String> getPaths() {
		return paths;
	}

	public void clear() {
		paths.clear();
		show();
	}

	@Override
	public void onClick(View v) {
		PhotoResultHolder.getInstance().setListener(this);
		CommunityNavigator.openChoicePhoto(v.getContext(), paths.size());
	}

	@Override
	public void onPhotosChosen(OptionItem[] photos) {
		for (OptionItem photo : photos) {
			// 相册图片的路径在 label，拍照的图片是文件 Uri
			String path = photo.type == 1 ? Uri.parse(photo.key).getPath() : photo.label;
			if (path != null && paths.size() < MAX_PHOTOS && !paths.contains(path)) {
				paths.add(path);
			}
		}
		show();
	}

	private void show() {
		container.removeAllViews();
		for (String path : paths) {
			ImageView image = (ImageView) ViewInflater.inflate(container.getContext(), R.layout.c4197_lion_layout_comment_item_img);
			ImageUtils.displayImage(Uri.fromFile(new java.io.File(path)).toString(), image, ImageUtils.defaultOptions());
			container.addView(image);
		}
		container.setVisibility(paths.isEmpty() ? View.GONE : View.VISIBLE);
	}
}
