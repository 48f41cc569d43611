package com.c4197.syvitec.utils;

/**
 * 本地录屏、截图文件的显示文字。
 */
public class TextFormatter {

    /** 文件名去掉扩展名 */
    public static String formatName(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }
}
