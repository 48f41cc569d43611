/*
 * Stand-in for UnionPay's internal drawable helpers (com.unionpay.mobile.android.utils.DrawableUtils),
 * with the members resource.DrawableCache calls, built from the platform's drawables.
 */
package com.unionpay.mobile.android.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableUtils {

    public static Drawable createStateDrawable(Drawable normal, Drawable pressed, Drawable focused, Drawable disabled) {
        StateListDrawable drawable = new StateListDrawable();
        if (pressed != null) drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        if (focused != null) drawable.addState(new int[]{android.R.attr.state_focused}, focused);
        if (disabled != null) drawable.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        if (normal != null) drawable.addState(new int[0], normal);
        return drawable;
    }

    public static Drawable createGradientDrawable(int orientation, int[] colors, float[] positions,
                                                  float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable.Orientation[] all = GradientDrawable.Orientation.values();
        GradientDrawable drawable = new GradientDrawable(all[Math.abs(orientation) % all.length], colors);
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }

    public static Drawable createBorderDrawable(int fillColor, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
