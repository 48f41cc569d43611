/*
 * Video cover image that picks the inherited ratio fields from the bitmap's orientation and draws
 * a play icon centred over the picture.
 */
package com.c4197.syvitec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.c4197.pay.sdk.community.R;

/**
 * 视频封面，居中绘制播放图标
 */

public class VideoCoverImageView extends RatioColorFilterImageView {

    private Drawable playIcon;

    public VideoCoverImageView(Context context) {
        super(context);
    }

    public VideoCoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 16:9 default is set only in this constructor, not in the context-only one.
        ratioWidth = 16;
        ratioHeight = 9;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The icon is loaded after inflation; onDraw skips it while it is still null.
        loadPlayIcon(this);
    }

    private void loadPlayIcon(View view) {
        //noinspection deprecation
        playIcon = getResources().getDrawable(R.drawable.c4197_lion_icon_community_play);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (playIcon != null) {
            // Centred on the view: width 300 and an icon 48 wide give left 126 and right 174.
            int left = (getWidth() - playIcon.getIntrinsicWidth()) / 2;
            int top = (getHeight() - playIcon.getIntrinsicHeight()) / 2;
            int right = (getWidth() + playIcon.getIntrinsicWidth()) / 2;
            int bottom = (getHeight() + playIcon.getIntrinsicHeight()) / 2;

            playIcon.setBounds(left, top, right, bottom);
            playIcon.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Other drawable types keep whatever ratio was set last.
        if (getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) getDrawable();
            int mainwidth = bd.getBitmap().getWidth();
            int mainheight = bd.getBitmap().getHeight();
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (mainheight > mainwidth) {
                ratioWidth = 9;
                ratioHeight = 16;
                // 竖图时缩小控件宽度，使按9:16比例算出的高度为原宽度的9/16
                int coverWidth = width * 81 / 256;
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(coverWidth, MeasureSpec.EXACTLY);
            }else {
                ratioWidth = 16;
                ratioHeight = 9;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
