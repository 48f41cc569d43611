package com.c4197.syvitec.fragment.community;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.c4197.pay.sdk.community.R;

import java.util.List;

/**
 * 发表帖子的编辑页：标题、内容、图片
 */
public class PostEditFragment extends Fragment {

	private EditText titleView;
	private EditText contentView;
	private ChosenPhotos photos;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c4197_lion_fragment_post_edit, container, false);
		titleView = (EditText) view.findViewById(R.id.c4197_lion_fragment_post_edit_title);
		contentView = (EditText) view.findViewById(R.id.c4197_lion_fragment_post_edit_content);
		photos = new ChosenPhotos((ViewGroup) view.findViewById(R.id.c4197_lion_fragment_post_edit_photos));
		view.findViewById(R.id.c4197_lion_fragment_post_edit_add_photo).setOnClickListener(photos);
		return view;
	}

	public String getPostTitle() {
		return titleView == null ? "" : titleView.getText().toString().trim();
	}

	public String getPostContent() {
		return contentView == null ? "" : contentView.getText().toString().trim();
	}

	public List<String> getImageFiles() {
		return photos.getPaths();
	}

	/** 返回键：编辑页没有需要先收起的面板，直接交给页面 */
	public boolean interceptBackPressed() {
		return false;
	}
}
