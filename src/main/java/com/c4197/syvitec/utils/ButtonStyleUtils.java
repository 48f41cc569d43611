package com.c4197.syvitec.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.c4197.syvitec.sdk.R;

/**
 * 礼包按钮的三种样式：可操作（红底白字）、已预约（灰底灰字）、复制（白底红框红字）。
 */
public class ButtonStyleUtils {

    private static void apply(TextView button, Context context, int fillColor, int strokeColor, int textColor) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(DensityUtils.dip2px(context, 13));
        bg.setColor(fillColor);
        bg.setStroke(DensityUtils.dip2px(context, 1), strokeColor);
        button.setBackground(bg);
        button.setTextColor(textColor);
    }

    public static void applyActiveStyle(TextView button, Context context) {
        int red = context.getResources().getColor(R.color.c4197_lion_common_basic_red);
        apply(button, context, red, red, context.getResources().getColor(R.color.c4197_lion_common_white));
    }

    public static void applyBookedStyle(TextView button, Context context) {
        int gray = context.getResources().getColor(R.color.c4197_lion_common_line);
        apply(button, context, gray, gray, context.getResources().getColor(R.color.c4197_lion_common_text_gray));
    }

    public static void applyCopyStyle(TextView button, Context context) {
        int red = context.getResources().getColor(R.color.c4197_lion_common_basic_red);
        apply(button, context, context.getResources().getColor(R.color.c4197_lion_common_white), red, red);
    }
}
