/*
 * Shows a preview of the photo file named by the "file_name" intent extra in a single image view
 * and lets the user confirm it. The path becomes a file URI that ImageUtils loads into the view.
 * Tapping the confirm text on the action bar returns RESULT_OK and closes the screen. The result
 * carries no intent data, so the caller can only rely on the file path it passed in.
 */
package com.c4197.syvitec.app.community;

import android.net.Uri;
import android.widget.ImageView;

import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.widget.actionbar.menu.ActionbarMenuTextView;
import com.c4197.pay.sdk.community.R;

import java.io.File;

public class CommunityChoiceCameraPhotoActivity extends BaseTitleFragmentActivity {
	
	private ImageView photoImageView;
	private File photoFile;
	@Override
	protected void initConfig() {
		super.initConfig();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.c4197_lion_layout_img;
	}

	@Override
	protected void initViews_BaseTitleFragmentActivity() {
		photoImageView = (ImageView) findViewById(R.id.c4197_lion_layout_img);
	}
	

	@Override
	protected void initData() {
		super.initData();
		setTitle(R.string.c4197_lion_text_camera);
		
		String filePath = getIntent().getStringExtra("file_name");
		photoFile = new File(filePath);
		if (photoFile == null) {
			ToastUtils.showToast(mContext, getString(R.string.c4197_lion_toast_community_not_open_photo));
			finish();
			return;
		}
		// A file URI string is built from the path so that ImageUtils can load it like any other
		// image address.
		ImageUtils.displayImage(Uri.fromFile(photoFile).toString(), photoImageView, null);
	}
	
	@Override
	public void addActionbarMenus() {
		super.addActionbarMenus();
		ActionbarMenuTextView menuText = (ActionbarMenuTextView) ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_actionbar_menu_text);
		menuText.setText(R.string.c4197_lion_text_community_sure);
		addMenuItem(menuText);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	protected void release_BaseTitleFragmentActivity() {
		// Cleared on release so the finished activity no longer holds the view.
		photoImageView = null;
	}

	@Override
	public void onMenuAction(int menuItemId) {
		super.onMenuAction(menuItemId);
		// The menu id is not checked, so any action bar item confirms the photo.
		setResult(RESULT_OK);
		finish();
	}
}
