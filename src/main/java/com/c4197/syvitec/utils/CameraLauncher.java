package com.c4197.syvitec.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照与选图的中转：页面注册监听，相机拍完或选图页选中一张后通知所有监听者
 */
public class CameraLauncher {

    public static final int REQUEST_CODE_CAMERA = 1;

    private static CameraLauncher mIns;

    private final List<ImageSelectListener> listeners = new ArrayList<ImageSelectListener>();
    private File cameraFile;

    private CameraLauncher() {
    }

    public static synchronized CameraLauncher getInstance() {
        if (mIns == null) {
            mIns = new CameraLauncher();
        }
        return mIns;
    }

    public void addListener(ImageSelectListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ImageSelectListener listener) {
        listeners.remove(listener);
    }

    /**
     * 打开系统相机，照片存到临时文件
     */
    public void openCamera(Activity activity) {
        cameraFile = FileUtils.getFile(activity, "lion_big_avatar");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PermissionUtils.getFileUri(activity, cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // 头像弹窗的拍照也把照片写进同一个临时文件
            selectFile(cameraFile != null ? cameraFile : FileUtils.getFile(activity, "lion_big_avatar"));
        }
    }

    public void selectFile(File file) {
        for (ImageSelectListener listener : new ArrayList<ImageSelectListener>(listeners)) {
            listener.onImageSelected(file);
        }
    }
}
