/*
 * Draws the inherited image, then the VIP badge drawables chosen by setVipLevel over it, stepping
 * AnimationDrawable frames by hand. startFrameAnimation posts a VipAnimationTicker to mHandler 200
 * ms ahead; the ticker bumps frameIndex and calls startFrameAnimation again, so the loop repeats
 * until HandlerUtils.removeAll runs on mHandler in stopFrameAnimation or onActivityDestroy. The
 * constructor registers the view with LifecycleRegistry for that destroy call and sets colors and
 * widths before ShaderImageView builds its paints from them.
 */
package com.c4197.syvitec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.syvitec.utils.HandlerUtils;
import com.c4197.syvitec.utils.LayoutMessageHandler;
import com.c4197.pay.sdk.community.R;

public class VipImageView extends CircleShaderImageView implements ActivityDestroyable {

    @SuppressWarnings("FieldCanBeLocal")
    private Handler mHandler = new LayoutMessageHandler(this);
    private Drawable vipBadge, vipExtraBadge;
    private int vipLevel;
    /**
     * Shared with VipAnimationTicker; it only grows and is reduced modulo the frame count when
     * drawn.
     */
    int frameIndex;

    public VipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LifecycleRegistry.getInstance().register(context,this);

        //noinspection deprecation
        borderColor = getResources().getColor(R.color.c4197_lion_common_white);
        borderWidth = DensityUtils.dip2px(context, 1.5F);
        //noinspection deprecation
        bgColor = getResources().getColor(R.color.c4197_lion_common_line);
        bgWidth = DensityUtils.dip2px(context, 1.0F);
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;

        // Levels below 5 show nothing, 5 and 6 show one badge, 7 shows the second badge, and above
        // 7 the second badge plus a full-size extra badge.
        if (vipLevel < 5) {
            vipBadge = null;
            vipExtraBadge = null;
        } else if (vipLevel < 7) {
            //noinspection deprecation
            vipBadge = getResources().getDrawable(R.drawable.c4197_lion_vip_1);
            vipExtraBadge = null;
        } else if (vipLevel >= 7) {
            //noinspection deprecation
            vipBadge = getResources().getDrawable(R.drawable.c4197_lion_common_vip_2);
            if (this.vipLevel > 7) {
                //noinspection deprecation
                vipExtraBadge = getResources().getDrawable(R.drawable.c4197_lion_common_vip_3);
            } else {
                vipExtraBadge = null;
            }
        }

        if (vipBadge != null) {
            // Stopping first keeps a second ticker chain from running alongside the one already
            // pending.
            stopFrameAnimation();
            startFrameAnimation();
        } else {
            stopFrameAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The extra badge covers the whole view and is drawn first, so the corner badge sits above
        // it.
        if (vipExtraBadge != null) {
            int left = 0;
            int top = 0;
            int right = getWidth();
            int bottom = getHeight();
            drawFrame(vipExtraBadge, canvas, left, top, right, bottom);
        }

        if (vipBadge != null) {
            // The badge is shown at 65% of its intrinsic size in the top-right corner: 40 by 40 on
            // a view 100 wide gives left 74 and bottom 26.
            int left = getWidth() - vipBadge.getIntrinsicWidth() * 65 / 100;
            int top = 0;
            int right = getWidth();
            int bottom = vipBadge.getIntrinsicHeight() * 65 / 100;
            drawFrame(vipBadge, canvas, left, top, right, bottom);
        }
    }

    private void drawFrame(Drawable d, Canvas canvas, int left, int top, int right, int bottom) {
        if (d instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) d;
            //noinspection deprecation
            int numberOfFrames = animationDrawable.getNumberOfFrames();
            if (numberOfFrames > 0) {
                //noinspection deprecation
                d = animationDrawable.getFrame(frameIndex % numberOfFrames);
            }
        }

        // Non-animated drawables, and animations with no frames, are drawn as they are.
        d.setBounds(left, top, right, bottom);
        d.draw(canvas);
    }

    public void startFrameAnimation() {
        long delayMillis = 200L;
        HandlerUtils.postDelayed(mHandler, new VipAnimationTicker(this), delayMillis);
        // Redraws now so the new frameIndex shows at once, while the next step waits 200 ms.
        invalidate();
    }

    public void stopFrameAnimation() {
        HandlerUtils.removeAll(mHandler);
    }

    public void handleMessage(Message msg) {
    }

    @Override
    public void onActivityDestroy() {
        HandlerUtils.removeAll(mHandler);
        // Dropped after clearing so the destroyed activity's view no longer holds the handler.
        mHandler = null;
    }
}
