package com.c4197.syvitec.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;

public class FileUtils {

    /** 32 位小写 MD5 */
    public static String md5(String src) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(src.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** 应用外部缓存目录（不可用时用内部缓存目录）下的文件，没有时建好空文件（相机等着往里写） */
    public static File getFile(Context context, String name) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File file = new File(dir, name);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static String getFileName(File file) {
        return file.getName();
    }

    /** 由文件路径得出的缩略图缓存文件名 */
    public static String getDisplayText(String path) {
        return md5(path) + ".jpg";
    }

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
