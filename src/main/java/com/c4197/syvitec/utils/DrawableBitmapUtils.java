package com.c4197.syvitec.utils;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class DrawableBitmapUtils {

    /** 不透明的 Drawable 用 RGB_565，否则 ARGB_8888 */
    public static Bitmap.Config getBitmapConfig(Drawable drawable) {
        return drawable.getOpacity() == PixelFormat.OPAQUE ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
    }

    /** ColorDrawable 的颜色，其他 Drawable 返回 defaultColor */
    public static int getColor(Drawable drawable, int defaultColor) {
        return drawable instanceof ColorDrawable ? ((ColorDrawable) drawable).getColor() : defaultColor;
    }
}
