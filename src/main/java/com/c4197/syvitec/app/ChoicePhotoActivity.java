/*
 * Shows a grid of device images, newest first, behind a first tile that opens the camera, and
 * hands the picked file to the CameraLauncher singleton. loadData fills photoItems from the
 * MediaStore, and onItemClick reads the same list by index: position 0 is the camera tile and
 * every other position is an image. The activity registers itself as image-select listener in
 * initViews and removes itself in releaseViews, and it finishes when onImageSelected fires.
 * Opening the camera first checks storage and camera permissions; if any is missing, it requests
 * them with code 1000, and the answer comes back through onRequestPermissionsResult.
 */
package com.c4197.syvitec.app;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.c4197.syvitec.R;
import com.c4197.syvitec.adapter.ChoicePhotoAdapter;
import com.c4197.syvitec.adapter.ChoicePhotoListener;
import com.c4197.syvitec.app.base.BaseLoadingFragmentActivity;
import com.syvitec.bean.OptionItem;
import com.c4197.syvitec.utils.CameraLauncher;
import com.c4197.syvitec.utils.CursorUtils;
import com.c4197.syvitec.utils.ImageSelectListener;
import com.c4197.syvitec.utils.PermissionUtils;
import com.c4197.syvitec.utils.permission.PermissionRequester;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChoicePhotoActivity extends BaseLoadingFragmentActivity implements ChoicePhotoListener,
        ImageSelectListener {

    /**
     * Created lazily on the first tap that finds a permission missing; it stays null until then,
     * which onRequestPermissionsResult checks.
     */
    private PermissionRequester permissionHelper;
    private GridView photoGrid;
    /**
     * Index 0 holds an empty placeholder for the camera tile; from index 1 on, each entry is one
     * MediaStore image.
     */
    private List photoItems;
    private ChoicePhotoAdapter photoAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_activity_choice_photo;
    }

    @Override
    protected void initViews() {
        // Registered before any selection can happen, so onImageSelected can close this screen;
        // releaseViews undoes it.
        CameraLauncher.getInstance().addListener(this);
        photoGrid = (GridView) findViewById(R.id.c4197_lion_activity_choice_photo);
    }

    @Override
    protected void loadData(final Context context) {
        super.loadData(context);
        setTitle(R.string.c4197_lion_text_camera_film);
        photoItems = new ArrayList();
        // The blank item at index 0 keeps grid positions aligned with onItemClick, where position
        // 0 means the camera.
        OptionItem sample = new OptionItem();
        photoItems.add(sample);

        /**
         * 获取系统contentprovider中的图片
         */
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // A null projection fetches all columns, and ordering by _ID descending puts the most
        // recently added images first.
        Cursor cursor = getContentResolver().query(uri, null, null, null,
                MediaStore.Images.ImageColumns._ID + " DESC");

        while (cursor.moveToNext()) {
            OptionItem item = new OptionItem();
            item.type = 0;

            String id = CursorUtils.getString(cursor, MediaStore.Images.ImageColumns._ID);
            item.key = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id).build().toString();
            item.label = CursorUtils.getString(cursor, MediaStore.MediaColumns.DATA);

            photoItems.add(item);
        }
        cursor.close();
        photoAdapter = new ChoicePhotoAdapter(mContext, photoItems, this);
        photoAdapter.setShowCheck(false);
        photoGrid.setAdapter(photoAdapter);
        hideLoading();
    }

    @Override
    public void onItemClick(int position) {

        // Position 0 is the placeholder camera tile added first in loadData.
        if (position == 0) {
            // 调用相机
            if (PermissionUtils.hasPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            })) {
                CameraLauncher.getInstance().openCamera(this);
            } else {
                if (permissionHelper == null) {
                    permissionHelper = new PermissionRequester();
                }
                // All three permissions must already be held to open the camera directly;
                // otherwise a request with code 1000 goes out and CameraPermissionListener
                // receives the outcome.
                permissionHelper.requestPermissions(this, 1000, new CameraPermissionListener(this));
            }
        } else {
            OptionItem optionItem = (OptionItem) photoItems.get(position);
            // The label is the DATA path stored for this position in loadData.
            File file = new File(optionItem.label);
            CameraLauncher.getInstance().selectFile(file);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            // Forwarded only when a request went out through permissionHelper in onItemClick.
            permissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the CameraLauncher singleton, which was given this activity in
        // openCamera.
        CameraLauncher.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onImageSelected(final File file) {
        finish();
    }

    @Override
    protected void releaseViews() {
        // Pairs with addListener in initViews, so the singleton no longer calls back into this
        // activity.
        CameraLauncher.getInstance().removeListener(this);
        if (photoGrid != null) {
            photoGrid.setAdapter(null);
            photoGrid = null;
        }
        if (photoItems != null) {
            photoItems.clear();
            photoItems = null;
        }
        if (photoAdapter != null) {
            photoAdapter.release();
            photoAdapter = null;
        }
    }
}
