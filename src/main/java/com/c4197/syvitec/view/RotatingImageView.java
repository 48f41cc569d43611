package com.c4197.syvitec.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 显示时不停旋转的图片，由 WeakRotatingImageHandler 驱动
 */
public class RotatingImageView extends ImageView {
    private static final int MSG_ROTATE = 1;
    private static final long ROTATE_DELAY = 50;
    private static final float ROTATE_DEGREES = 10f;

    private final Handler mHandler = new WeakRotatingImageHandler(this);

    public RotatingImageView(Context context) {
        super(context);
    }

    public RotatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void handleMessage(Message msg) {
        if (msg.what == MSG_ROTATE) {
            setRotation((getRotation() + ROTATE_DEGREES) % 360);
            mHandler.sendEmptyMessageDelayed(MSG_ROTATE, ROTATE_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mHandler.removeMessages(MSG_ROTATE);
        mHandler.sendEmptyMessage(MSG_ROTATE);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeMessages(MSG_ROTATE);
        super.onDetachedFromWindow();
    }
}
