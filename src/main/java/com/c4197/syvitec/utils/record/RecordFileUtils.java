package com.c4197.syvitec.utils.record;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 录屏、截图文件的目录与文件名
 */
public class RecordFileUtils {
    private static final String FOLDER = "SyviTec";

    private static String sRecordFileName = "";

    /**
     * 录屏视频(.mp4)目录
     */
    public static String getRecordDir() {
        return getDir(Environment.DIRECTORY_MOVIES);
    }

    /**
     * 截图(.jpg)目录
     */
    public static String getScreenshotDir() {
        return getDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * 最近一次录屏的文件名
     */
    public static String getRecordFileName() {
        return sRecordFileName;
    }

    /**
     * 在 folder 下按时间新建一个文件，录屏时记为最近一次录屏的文件名
     */
    public static File newFile(String folder, String suffix) {
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + suffix;
        if (".mp4".equals(suffix)) {
            sRecordFileName = name;
        }
        File dir = new File(folder);
        dir.mkdirs();
        return new File(dir, name);
    }

    private static String getDir(String type) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(type), FOLDER);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
