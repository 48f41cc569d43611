/*
 * Floating prompt window that positions itself beside the floating icon. It registers with
 * FWLocationDispatcher while being built, moves in onFWLocationChanged and onAutoHide based on the
 * icon's coordinates, and unregisters in onDestroy. The close control only closes the window. The
 * main area calls AuthenticationHub.onAuthentication and then closes.
 */
package com.c4197.syvitec.widget.floating;

import android.content.Context;
import android.view.View;

import com.c4197.syvitec.observer.AuthenticationHub;
import com.c4197.syvitec.event.FWLocationDispatcher;
import com.c4197.syvitec.event.FWLocationListener;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.utils.LogUtils;

public class FWAuthentication extends FWBase implements FWLocationListener {

    public FWAuthentication(Context context, WindowCloseAction action) {
        super(context, action);
    }

    @Override
    protected View createFwLayout() {
        return ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_floating_authentication);
    }

    @Override
    protected void initContentView(View v) {
        mFwLayout.setSupportTouchEvent(false);
        // This runs inside the FWBase constructor, and it is paired with removeListener in
        // onDestroy.
        FWLocationDispatcher.getInstance().addListener(this);
        v.findViewById(R.id.c4197_lion_layout_floating_auth_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                close();
            }
        });
        v.findViewById(R.id.c4197_lion_layout_floating_auth).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AuthenticationHub.getInstance().onAuthentication();
                close();
            }
        });
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the dispatcher from calling into this window after FWBase.onDestroy has nulled its
        // fields.
        FWLocationDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void onFWLocationChanged(float x, float y, int iconWidth, int iconHeight, boolean isHide) {
        LogUtils.log("FW", "FWAuthentication onFWLocationChanged111 x=" + x, ", y=" + y, ", isHide=" + isHide);
        // Half of 45dp, used as the horizontal offset between the icon position and this window.
        int landlordImgWidth = DensityUtils.dip2px(mContext, 45f) / 2;
        int w_px = DensityUtils.getScreenWidth(mContext);
        int h_px = DensityUtils.getScreenHeight(mContext);
        float x1 = x, y1 = y;
        LogUtils.log("FW", "FWAuthentication onFWLocationChanged screenWidth=" + w_px, ", screenHeight=" + h_px);

        // The window hides while the icon's y is within half an icon height of the top. For
        // example, with icon height 100, y 40 hides it.
        if (y1 <= iconHeight / 2.0f) {
            mFwLayout.setVisibility(View.GONE);
            return;
        } else {
            mFwLayout.setVisibility(View.VISIBLE);
        }

        if (x1 <= 0) {
            x1 = 0;
        }
        // x1 stays the clamped icon position, targetX is where this window goes
        float targetX;
        // Icon near the right edge, with this window at least as wide as the icon: the window goes
        // to the left of the icon. For example, w_px 1080, window 400, icon 100 and x 900 gives
        // 900 + 400 + 50 >= 1080, so targetX = 900 - 400 + offset.
        if ((x1 + mFwLayout.getMeasuredWidth() + iconWidth / 2.0f >= w_px) && iconWidth <= mFwLayout.getMeasuredWidth()) {
            if (isHide && x1 == w_px) {
                targetX = w_px - mFwLayout.getMeasuredWidth();
            } else {
                if ((x1 + iconWidth) >= w_px) {
                    x1 = w_px - iconWidth;
                }
                targetX = x1 - mFwLayout.getMeasuredWidth() + landlordImgWidth;
            }
        } else if ((x1 + mFwLayout.getMeasuredWidth() + iconWidth / 2.0f >= w_px) && (iconWidth > mFwLayout.getMeasuredWidth())) {
            // Near the right edge with an icon wider than the window: x is first pulled in so the
            // icon fits, and the window starts at x plus the offset.
            if (x1 == w_px) {
                targetX = w_px - iconWidth + landlordImgWidth;
            } else {
                if ((x1 + iconWidth) >= w_px) {
                    x1 = w_px - iconWidth;
                }
                targetX = x1 + landlordImgWidth;
            }
        } else {
            // Otherwise the window starts to the right of the icon position by the offset.
            targetX = x1 + landlordImgWidth;
        }

        // A hidden icon docked at the left edge moves the window left by half an icon width.
        if (isHide && x1 == 0) {
            targetX = x1 - iconWidth / 2.0f;
        }
        if (isHide && x1 == w_px) {
            targetX = w_px - mFwLayout.getMeasuredWidth();
        }
        // Clamps y so the icon's bottom stays on screen, then moves up half an icon height to
        // centre on the icon.
        if ((y1 + iconHeight) >= h_px) {
            y1 = h_px - iconHeight;
        }
        y1 = y1 - iconHeight / 2.0f;
        LogUtils.log("FW", "FWAuthentication onFWLocationChanged222 x=" + targetX, ", y=" + y1);
        updateLayoutParams(targetX, y1);
    }

    @Override
    public void onAutoHide(int x, int y, int width, int height, boolean isHide) {
        LogUtils.log("FW", "FWAuthentication onAutoHide111 x=" + x, ", y=" + y, "isHide=" + isHide);
        int w_px = DensityUtils.getScreenWidth(mContext);
        int h_px = DensityUtils.getScreenHeight(mContext);

        int landlordImgWidth = DensityUtils.dip2px(mContext, 45f) / 2;

        float x1 = x, y1 = y;

        // At either side edge, x moves left by half the width. Anywhere else the window snaps to x
        // = 0.
        if (x == 0 || (x + width == w_px)) {
            x1 = x - width / 2.0f;
        } else {
            x1 = 0;
        }

        // At the bottom edge this replaces the previous choice with x plus half the width.
        if (y == h_px) {
            x1 = x + width / 2.0f;
        }

        // Near the right edge with an icon narrower than this window, the window is placed to the
        // left of the icon.
        if ((x + mFwLayout.getMeasuredWidth() + width / 2.0f >= w_px) && width < mFwLayout.getMeasuredWidth()) {
            x1 = x - mFwLayout.getMeasuredWidth() + width / 2.0f;
        }

        // Clamps y to the screen, then centres the window vertically on the icon.
        if (y1 >= h_px) {
            y1 = h_px - height / 2;
        }
        y1 = y1 - height / 2.0f;
        LogUtils.log("FW", "FWAuthentication onAutoHide222 x=" + x1, ", y=" + y1);
        updateLayoutParams(x1, y1);
    }

}
