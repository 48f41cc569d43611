/*
 * Floating label that shows the remaining play time next to the main floating button and takes no
 * touches itself. Countdown ticks come from RemainGameTimeDispatcher, which it joins in
 * initContentView and leaves in onDestroy. Position updates come from FWLocationDispatcher, joined
 * in addView and left in removeView and onDestroy. addView first places the window at the location
 * stored by FWDataUtils. onFWLocationChanged and onAutoHide then turn each button position into a
 * window origin for updateLayoutParams.
 */
package com.c4197.syvitec.widget.floating;

import android.content.Context;
import android.view.View;

import com.c4197.syvitec.event.FWLocationListener;
import com.c4197.syvitec.event.FWLocationDispatcher;
import com.c4197.syvitec.observer.RemainGameTimeDispatcher;
import com.c4197.syvitec.observer.RemainGameTimeListener;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.utils.antiaddiction.AntiAddictionManager;
import com.c4197.syvitec.widget.StrokeTextView;

/**
 * 显示游戏剩余时间的悬浮窗
 *
 */
public class FWRemainGameTime extends FWBase implements FWLocationListener, RemainGameTimeListener {

    /**
     * 剩余可用游戏时间
     */
    private StrokeTextView mRemainGameTime;
    /**
     * Value formatted by start(); it is set through setRemainGameTime.
     */
    private int mSurplusTime;

    public FWRemainGameTime(Context context, WindowCloseAction action) {
        super(context, action);
        mFwLayout.setSupportTouchEvent(false);
    }

    /**
     * Chainable setter; it only stores the value and does not refresh the label.
     */
    public FWRemainGameTime setRemainGameTime(int surplusTime) {
        this.mSurplusTime = surplusTime;
        return this;
    }

    private void start() {
        String time = AntiAddictionManager.formatTime(mSurplusTime);
        mRemainGameTime.setText(time);
    }

    @Override
    protected View createFwLayout() {
        return ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_floating_remain_game_time);
    }

    @Override
    protected void initContentView(View contentView) {
        mFwLayout.setSupportTouchEvent(false);
        // Registered before the text view is looked up, which is why onRemainGameTimeCountDown
        // checks the view for null.
        RemainGameTimeDispatcher.getInstance().addListener(this);

        mRemainGameTime = (StrokeTextView) contentView.findViewById(R.id.c4197_lion_layout_floating_remain_game_time);
    }

    @Override
    public void onRemainGameTimeCountDown(int duration) {
        if (mRemainGameTime != null) {
            // The duration is formatted by AntiAddictionManager.formatTime and inserted into the
            // localized template before being set on the stroked text view.
            String format = String.format(mContext.getString(R.string.c4197_lion_text_fw_remain_game_time), AntiAddictionManager.formatTime(duration));
            LogUtils.log("FW", "FWRemainGameTime onRemainGameTimeCountDow: " + format);
            mRemainGameTime.setMyText(format);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dispatchers are singletons holding this object, so both registrations are dropped
        // here.
        RemainGameTimeDispatcher.getInstance().removeListener(this);
        FWLocationDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void addView() {
        // Start from the saved location; add the window if it has no parent yet, otherwise only
        // move it, so repeated calls do not add it twice.
        int[] location = FWDataUtils.getLocation(mContext);
        mLayoutParams.x = location[0];
        mLayoutParams.y = location[1];
        if (mFwLayout.getParent() == null) {
            mWindowManager.addView(mFwLayout, mLayoutParams);
        } else {
            mWindowManager.updateViewLayout(mFwLayout, mLayoutParams);
        }
        // Listening starts only once the window is attached, so position updates always have a
        // window to move.
        FWLocationDispatcher.getInstance().addListener(this);

    }

    @Override
    public void removeView() {
        super.removeView();
        // Location updates stop with the window, while countdown ticks keep arriving until
        // onDestroy.
        FWLocationDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void onFWLocationChanged(float x, float y, int viewWidth, int viewHeight, boolean isHide) {
        LogUtils.log("FW", "FWRemainGameTime onFWLocationChanged111 x=" + x, ", y=" + y, ", isHide=" + isHide);
        int w = DensityUtils.dip2px(mContext, 45.0F) / 2;
        int screenWidth = DensityUtils.getScreenWidth(mContext);
        int screenHeight = DensityUtils.getScreenHeight(mContext);
        LogUtils.log("FW", "FWRemainGameTime onFWLocationChanged screenWidth=" + screenWidth, ", screenHeight=" + screenHeight);
        float halfHeight = viewHeight / 2.0F;
        if (y <= halfHeight) {
            mFwLayout.setVisibility(View.GONE);
            return;
        } else {
            mFwLayout.setVisibility(View.VISIBLE);
        }
        if (x <= 0) {
            x = 0;
        }
        float halfWidth = viewWidth / 2.0F;
        float left;
        // 在左测 或在右侧
        if (x + mFwLayout.getMeasuredWidth() + halfWidth >= screenWidth
                && viewWidth <= mFwLayout.getMeasuredWidth()) {
            // Example with screenWidth 1080, label width 300, viewWidth 135 and w 67: x=1000 is
            // not hidden, so x is clamped to 945 and left = 945 - 300 + 67 = 712.
            if (isHide && x == screenWidth) {
                // 靠右侧，自动停靠
                left = screenWidth - mFwLayout.getMeasuredWidth();
            } else {
                // 靠右侧，手动停靠
                if (viewWidth + x >= screenWidth) {
                    x = screenWidth - viewWidth;
                }
                // 左侧坐标
                left = x - mFwLayout.getMeasuredWidth() + w;
            }
        } else if (x + mFwLayout.getMeasuredWidth() + halfWidth >= screenWidth
                && viewWidth > mFwLayout.getMeasuredWidth()) {
            // 靠右侧，悬浮按钮比本窗口宽
            if (x == screenWidth) {
                left = screenWidth - viewWidth + w;
            } else {
                if (viewWidth + x >= screenWidth) {
                    x = screenWidth - viewWidth;
                }
                left = x + w;
            }
        } else {
            left = x + w;
        }

        // A hidden button at either edge overrides the earlier choice: half a button width off the
        // left edge, or flush with the right edge.
        if (isHide && x == 0) {
            left = x - halfWidth;
        }
        if (isHide && x == screenWidth) {
            left = screenWidth - mFwLayout.getMeasuredWidth();
        }
        // 判断关闭按钮在底部，并控制floatView 和 closeView 重叠
        float top = (y + viewHeight >= screenHeight ? screenHeight - viewHeight : y) - halfHeight;
        LogUtils.log("FW", "FWRemainGameTime onFWLocationChanged222 x=" + left, ", y=" + top);

        updateLayoutParams(left, top);
    }

    @Override
    public void onAutoHide(int x, int y, int viewWidth, int viewHeight, boolean isHide) {
        LogUtils.log("FW", "FWRemainGameTime onAutoHide111 x=" + x, ", y=" + y, "isHide=" + isHide);
        int screenWidth = DensityUtils.getScreenWidth(mContext);
        int screenHeight = DensityUtils.getScreenHeight(mContext);
        int w = DensityUtils.dip2px(mContext, 45.0F) / 2;
        float right;
        // 在左测 或在右侧
        if (x != 0 && (x + viewWidth) != screenWidth) {
            right = 0.0F;
        } else {
            right = x - viewWidth / 2.0F;
        }
        // 在底部
        if (y == screenHeight) {
            right = x + viewWidth / 2.0F;
        }
        // 在右侧
        if (x + mFwLayout.getMeasuredWidth() + viewWidth / 2.0F >= screenWidth
                && viewWidth < mFwLayout.getMeasuredWidth()) {
            right = x - mFwLayout.getMeasuredWidth() + viewWidth / 2.0F;
        }
        // 判断关闭按钮在底部，并控制floatView 和 closeView 重叠
        float top = (y >= screenHeight ? screenHeight - viewHeight / 2 : y) - viewHeight / 2.0F;
        LogUtils.log("FW", "FWRemainGameTime onAutoHide222 x=" + right, ", y=" + top);

        updateLayoutParams(right, top);
    }


}
