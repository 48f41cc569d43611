/*
 * Base class for windows added directly through WindowManager. The constructor inflates the
 * subclass layout through createFwLayout, links it back to this object, calls initContentView, and
 * then builds LayoutParams at the position saved by FWDataUtils. addView attaches or updates the
 * window at the saved position, updateLayoutParams moves it, and close and onDestroy detach it.
 * showFloatingBadge decides badge visibility from UserSession.
 */
package com.c4197.syvitec.widget.floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.c4197.syvitec.utils.config.UserSession;

public abstract class FWBase implements FWLayout.FWLayoutAction {
    protected WindowManager mWindowManager;

    protected WindowManager.LayoutParams mLayoutParams;

    protected FWLayout mFwLayout;

    protected Context mContext;

    protected WindowCloseAction mAction;

    public FWBase(Context context, WindowCloseAction action) {
        mAction = action;
        mContext = context;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The subclass hooks run before createLayoutParams, so mLayoutParams is still null inside
        // createFwLayout and initContentView, while mContext is already set.
        mFwLayout = (FWLayout) createFwLayout();
        mFwLayout.setFwBaseView(this);
        mFwLayout.setFWLayoutAction(this);
        initContentView(mFwLayout);
        createLayoutParams(context);
    }

    protected abstract View createFwLayout();

    protected abstract void initContentView(View v);

    @Override
    public void onTouchView(boolean isTouch) {
    }

    public void updateViewLayout() {
        // Only an attached view, one with a parent, is updated, so this does nothing before
        // addView or after removeView.
        if (mFwLayout != null && mFwLayout.getParent() != null) {
            mWindowManager.updateViewLayout(mFwLayout, mLayoutParams);
        }
    }

    public void addView() {
        // The saved point is reloaded on every call, which replaces any position set earlier by
        // updateLayoutParams.
        int[] location = FWDataUtils.getLocation(mContext);
        mLayoutParams.x = location[0];
        mLayoutParams.y = location[1];
        // Width is fixed to the content's unconstrained measured width.
        mLayoutParams.width = getWidth();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // A null parent means the view is not attached yet. Otherwise it is updated in place, so
        // repeated addView calls never add it twice.
        if (mFwLayout.getParent() == null) {
            mWindowManager.addView(mFwLayout, mLayoutParams);
        } else {
            mWindowManager.updateViewLayout(mFwLayout, mLayoutParams);
        }
        mFwLayout.initDone(mLayoutParams.x, mLayoutParams.y);
    }

    public void removeView() {
        if (mFwLayout != null && mFwLayout.getParent() != null) {
            mWindowManager.removeView(mFwLayout);
        }
    }

    protected void updateLayoutParams(float x, float y) {
        // The int cast truncates toward zero, so -12.7 becomes -12.
        mLayoutParams.x = (int) x;
        mLayoutParams.y = (int) y;
        updateViewLayout();
    }

    public int getLayoutParamsX() {
        if (null != mLayoutParams) {
            return mLayoutParams.x;
        } else {
            return 0;
        }
    }

    public int getLayoutParamsY() {
        if (null != mLayoutParams) {
            return mLayoutParams.y;
        } else {
            return 0;
        }
    }

    /**
     * Measures with UNSPECIFIED specs on every call, which gives the content's natural size
     * regardless of the current window size. getHeight works the same way.
     */
    public int getWidth() {
        if (mFwLayout != null) {
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mFwLayout.measure(w, h);
            return mFwLayout.getMeasuredWidth();
        }
        return 0;
    }

    public int getHeight() {
        if (mFwLayout != null) {
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mFwLayout.measure(w, h);
            return mFwLayout.getMeasuredHeight();
        }
        return 0;
    }

    public boolean isHide() {
        if (mFwLayout != null) {
            return mFwLayout.isHide();
        }
        return false;
    }

    /**
     * Detaches the window first, then passes its last coordinates to the close callback.
     */
    public void close() {
        removeView();
        if (mAction != null) {
            mAction.onClose(mLayoutParams.x, mLayoutParams.y);
        }
    }

    private void createLayoutParams(Context context) {
        mLayoutParams = new WindowManager.LayoutParams();
        // An application-level window that is not focusable, so key input stays with the activity.
        // Touches outside it pass through to windows behind, and it still receives outside-touch
        // events.
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mLayoutParams.format = PixelFormat.RGBA_8888;
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

        // This hook runs after the base flags are set, so overrides can add flags to them.
        setLayoutParamsFlags();

        // With LEFT | TOP gravity, x and y are offsets from the top-left corner of the screen.
        mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        int[] location = FWDataUtils.getLocation(context);
        mLayoutParams.x = location[0];
        mLayoutParams.y = location[1];
    }

    protected void setLayoutParamsFlags() {
    }

    @Override
    public void hideContentView() {
        if (mFwLayout != null) {
            mFwLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContentView() {
        if (mFwLayout != null) {
            mFwLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After this, only methods that null-check these fields can be called without failing.
     */
    public void onDestroy() {
        removeView();
        mAction = null;
        mFwLayout = null;
        mLayoutParams = null;
        mWindowManager = null;
    }

    /**
     * The badge shows only when the text is non-empty and the type is 1 to 5 with its matching
     * UserSession option false. For example, type 3 with isBadgeOption3 false returns true. Any
     * other type hides it.
     */
    protected boolean showFloatingBadge() {
        if (TextUtils.isEmpty(UserSession.getInstance().getBadgeText())) {
            return false;
        }
        int type = UserSession.getInstance().getBadgeType();
        if (type == 1) {
            return !UserSession.getInstance().isBadgeOption1();
        } else if (type == 2) {
            return !UserSession.getInstance().isBadgeOption2();
        } else if (type == 3) {
            return !UserSession.getInstance().isBadgeOption3();
        } else if (type == 4) {
            return !UserSession.getInstance().isBadgeOption4();
        } else if (type == 5) {
            return !UserSession.getInstance().isBadgeOption5();
        }
        return false;
    }

    /**
     * Receives the window's x and y. FWIcon also calls this on an icon tap without removing its
     * window.
     */
    public interface WindowCloseAction {
        void onClose(int x, int y);
    }
}
