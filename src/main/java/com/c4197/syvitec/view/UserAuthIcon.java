package com.c4197.syvitec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 海外实名认证的证件照片位：点击选图，上传后的地址记在 tag 里
 */
public class UserAuthIcon extends ImageView {

    public UserAuthIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
