package com.c4197.syvitec.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载（universal-image-loader，由 SyviTecSdkBase.initImageLoader 初始化）。
 */
public class ImageUtils {

    private static DisplayImageOptions.Builder builder() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    /** 内存与磁盘缓存 */
    public static DisplayImageOptions defaultOptions() {
        return builder().build();
    }

    /** 加载中、失败、地址为空时显示 placeholderRes（如默认头像） */
    public static DisplayImageOptions getDisplayOptions(int placeholderRes) {
        return builder().showImageOnLoading(placeholderRes).showImageOnFail(placeholderRes)
                .showImageForEmptyUri(placeholderRes).build();
    }

    /** 圆角，半径单位 px */
    public static DisplayImageOptions roundedOptions(float radiusPx) {
        return builder().displayer(new RoundedBitmapDisplayer((int) radiusPx)).build();
    }

    public static void displayImage(String uri, ImageView view, DisplayImageOptions options) {
        displayImage(uri, view, options, null);
    }

    public static void displayImage(String uri, ImageView view, DisplayImageOptions options, ImageLoadingListener listener) {
        if (!ImageLoader.getInstance().isInited()) {
            return;
        }
        ImageLoader.getInstance().displayImage(uri, view, options == null ? defaultOptions() : options, listener);
    }

    public static void loadImage(Context context, String uri, ImageLoadingListener listener) {
        if (!ImageLoader.getInstance().isInited()) {
            return;
        }
        ImageLoader.getInstance().loadImage(uri, defaultOptions(), listener);
    }
}
