/*
 * Lets the user pick gallery images, up to three minus any already chosen, or take a new photo
 * with the camera. loadData queries the media store newest first into photoList. It puts an empty
 * item at position 0 for the camera tile and hands the list to the grid adapter. Taps toggle
 * entries in selectedPhotos, keyed by grid position, and confirming copies them into
 * PhotoResultHolder and finishes. The camera path checks permissions and opens the camera on
 * cameraFile. When the camera returns, PhotoFileCheckTask looks at the file one second later.
 */
package com.c4197.syvitec.app.community;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.widget.GridView;

import com.c4197.syvitec.adapter.ChoicePhotoAdapter;
import com.c4197.syvitec.adapter.ChoicePhotoListener;
import com.c4197.syvitec.app.base.BaseLoadingFragmentActivity;
import com.syvitec.bean.OptionItem;
import com.c4197.syvitec.holder.PhotoResultHolder;
import com.c4197.syvitec.utils.CursorUtils;
import com.c4197.syvitec.utils.FileUtils;
import com.c4197.syvitec.utils.PermissionUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.utils.permission.PermissionRequester;
import com.c4197.syvitec.widget.actionbar.menu.ActionbarMenuTextView;
import com.c4197.pay.sdk.community.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择相册图片，最多三张
 */
public class CommunityChoicePhotoActivity extends BaseLoadingFragmentActivity implements ChoicePhotoListener {
	
	/**
	 * Keyed by grid position, so a second tap on the same position finds the entry and removes it;
	 * size() is the current selection count.
	 */
	private SparseArray<OptionItem> selectedPhotos;
	private List<OptionItem> photoList;
	private ChoicePhotoAdapter photoAdapter;
	private GridView gridView;
	/**
	 * Starts at 3. After loadData it holds how many more photos may still be picked.
	 */
	private int maxSelect = 3;
	/**
	 * Target file for the camera shot. Its name includes the current time in milliseconds, so each
	 * loadData gets a new name.
	 */
	File cameraFile;
	/**
	 * Set to 0 each time the camera returns RESULT_OK, before the delayed file check is scheduled.
	 */
	int cameraState;
	private PermissionRequester permissionRequester;
	private int requestNum;//已经请求了几张
	@Override
	protected int getLayoutId() {
		return R.layout.c4197_lion_activity_choice_photo;
	}
	
	@Override
	protected void initViews() {
		gridView = (GridView) findViewById(R.id.c4197_lion_activity_choice_photo);
	}
	
	@Override
	protected void loadData(Context context) {
		super.loadData(context);
		requestNum = getIntent().getIntExtra("num", 0);
		// Example: with a "num" extra of 1, maxSelect becomes 2. With 3 it becomes 0, and every
		// attempt to select shows the too-many toast.
		maxSelect = maxSelect-requestNum;
		cameraFile = FileUtils.getFile(mContext, "big_avatar_" + System.currentTimeMillis());  
		
		setTitle(R.string.c4197_lion_text_camera_film);
		selectedPhotos = new SparseArray<OptionItem>();
		photoList = new ArrayList<OptionItem>();
		// The empty first item keeps grid positions lined up with photoList: position 0 is the
		// camera tile and real photos start at 1.
		OptionItem cameraItem = new OptionItem();
		photoList.add(cameraItem);
		Uri imgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		//查询所有照片
		Cursor cursor = getContentResolver().query(imgUri, null, null,
				null, MediaStore.Images.Media._ID + " DESC");
		while (cursor.moveToNext()) {
			OptionItem option = new OptionItem();
			option.type = 0;
			String _id = CursorUtils.getString(cursor, MediaStore.Images.Media._ID);
			// The key is the image's content URI: the external images URI with the row's _id added
			// as the last path segment.
			String key = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(_id).build().toString();
			option.key = key;
			option.label = CursorUtils.getString(cursor, MediaStore.Images.Media.DATA);//缩略图的压缩路径采用原图的路径
			photoList.add(option);
		}
		cursor.close();
		photoAdapter = new ChoicePhotoAdapter(mContext, photoList, this);
		gridView.setAdapter(photoAdapter);

		hideLoading();
	}
	
	@Override
	public void addActionbarMenus() {
		super.addActionbarMenus();
		ActionbarMenuTextView menuText = (ActionbarMenuTextView) ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_actionbar_menu_text);
		menuText.setText(R.string.c4197_lion_text_community_sure);
		addMenuItem(menuText);
	}

	@Override
	public void onMenuAction(int menuItemId) {
		super.onMenuAction(menuItemId);
		int selectCount = selectedPhotos.size();
		if (selectCount == 0) {//没选择图片
			ToastUtils.showToast(mContext, getString(R.string.c4197_lion_toast_community_not_choice_photo));
			return;
		}
		OptionItem[] results =  new OptionItem[selectCount];
		// SparseArray returns values in ascending key order. So results follow grid position,
		// which is newest first given the DESC query, and not the order the user tapped.
		for (int i=0; i<selectCount; i++) {
			results[i] = selectedPhotos.valueAt(i);
		}
		PhotoResultHolder.getInstance().setPhotos(results);
		finish();
	}
	
	@Override
	public void onItemClick(int position) {
		if (position == 0) {//调用系统相机拍照
			if (cameraFile == null) {
				return;
			}
			// All three permissions are required. If any is missing, a request with code 1000 is
			// made and PhotoPermissionListener handles the answer.
			if(PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA})){
				FileUtils.openCamera(this, cameraFile);
			}else{
				if(permissionRequester == null){
					permissionRequester = new PermissionRequester();
				}
				permissionRequester.requestPermissions(this, 1000, new PhotoPermissionListener(this));
			}
			return;
		}
		if (selectedPhotos != null) {
			OptionItem photo = photoList.get(position);
			// Tapping a selected position unselects it at any time; adding a new one needs
			// selectedPhotos.size() below maxSelect.
			if (selectedPhotos.get(position) != null) {//选中图片
				photo.selected = false;
				selectedPhotos.delete(position);
				photoAdapter.notifyDataSetChanged();
			} else {//没有选择图片
				if (selectedPhotos.size() < maxSelect) {
					photo.selected = true;
					selectedPhotos.put(position, photo);
					photoAdapter.notifyDataSetChanged();
				} else {
					ToastUtils.showToast(mContext, getString(R.string.c4197_lion_toast_photo_choose_too_much));
				}
			}
		}
	}
	
	//相机回调
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			case FileUtils.REQUEST_CAMERA:
				cameraState = 0;
				// The loading dialog stays up while the delayed check waits for the camera file to
				// be written.
				showDlgLoading(getString(R.string.c4197_lion_dlg_create_file_ing));
				scheduleCameraResult(cameraFile);// 延时后检查拍照文件
				break;

			// A result for code 11 wraps cameraFile as a type 1 item, stores it as the single
			// camera photo and closes the screen. Gallery picks are type 0 and go through
			// onMenuAction instead.
			case 11:
				if (cameraFile == null) {
					ToastUtils.showToast(mContext, getString(R.string.c4197_lion_toast_community_not_open_photo));
					return;
				}
				
				OptionItem photo = new OptionItem();
				photo.key = Uri.fromFile(cameraFile).toString();
				photo.type = 1;
				PhotoResultHolder.getInstance().setCameraPhoto(photo);
				finish();
				break;
			}
		}
	}
	
	/**
	 * Posts one PhotoFileCheckTask for the given file to run after 1000 ms.
	 */
	void scheduleCameraResult(File target) {
		Runnable r = new PhotoFileCheckTask(this, target);
		postDelayed(r, 1000);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (permissionRequester != null) {
			// Forwarded so the requester can match request code 1000 and call back its listener.
			permissionRequester.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void releaseViews() {
		// The adapter is detached before the lists are cleared and the adapter is released, so the
		// grid does not draw from emptied data.
		if (gridView != null) {
			gridView.setAdapter(null);
			gridView = null;
		}
		if (selectedPhotos != null) {
			selectedPhotos.clear();
			selectedPhotos = null;
		}
		if (photoList != null) {
			photoList.clear();
			photoList = null;
		}
		if (photoAdapter != null) {
			photoAdapter.release();
			photoAdapter = null;
		}
	}
}
