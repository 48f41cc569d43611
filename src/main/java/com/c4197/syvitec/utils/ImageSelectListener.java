package com.c4197.syvitec.utils;

import java.io.File;

/**
 * 选中(拍摄或从相册选)一张图片
 */
public interface ImageSelectListener {

    void onImageSelected(File file);
}
