package com.c4197.syvitec.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;

public class FileUtils2 {

    public static final int REQUEST_CAMERA = 10;

    /** 超过 max 显示为 "max+" */
    public static String formatCount(int count, int max) {
        return count > max ? max + "+" : String.valueOf(count);
    }

    /** 系统相机拍照，照片写入 file，结果回到 onActivityResult(REQUEST_CAMERA) */
    public static void openCamera(Activity activity, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PermissionUtils.getFileUri(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }
}
