package com.c4197.syvitec.widget.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.c4197.syvitec.event.FWLocationDispatcher;
import com.c4197.syvitec.utils.DensityUtils;

/**
 * 悬浮窗的根布局：拖动、松手贴边、记住位置、贴边后自动半隐藏，点窗外取消
 */
public class FWLayout extends LinearLayout {
    private static final long AUTO_HIDE_DELAY = 3000;

    private FWBase mFwBase;
    private FWLayoutAction mAction;
    private boolean mAutoHide;
    private boolean mSupportTouchEvent = true;
    private boolean mHide;
    private boolean mDragging;
    private float mDownRawX, mDownRawY;
    private int mDownX, mDownY;
    private int mX, mY;
    private final int mTouchSlop;

    private final Runnable mHideTask = new Runnable() {
        @Override
        public void run() {
            hideHalf();
        }
    };

    public FWLayout(Context context) {
        this(context, null);
    }

    public FWLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFwBaseView(FWBase fwBase) {
        mFwBase = fwBase;
    }

    public void setFWLayoutAction(FWLayoutAction action) {
        mAction = action;
    }

    public void setAutoHide(boolean autoHide) {
        mAutoHide = autoHide;
    }

    public void setSupportTouchEvent(boolean support) {
        mSupportTouchEvent = support;
    }

    public boolean isHide() {
        return mHide;
    }

    /**
     * 窗口已加到 WindowManager 的 (x, y)
     */
    public void initDone(int x, int y) {
        mX = x;
        mY = y;
        scheduleAutoHide();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSupportTouchEvent) {
            return super.onInterceptTouchEvent(ev);
        }
        trackTouch(ev);
        return mDragging;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
            if (mAction != null) {
                mAction.onCancel();
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSupportTouchEvent) {
            return super.onTouchEvent(ev);
        }
        trackTouch(ev);
        return true;
    }

    private void trackTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(mHideTask);
                showWhole();
                mDragging = false;
                mDownRawX = ev.getRawX();
                mDownRawY = ev.getRawY();
                mDownX = mX;
                mDownY = mY;
                if (mAction != null) {
                    mAction.onTouchView(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mDownRawX;
                float dy = ev.getRawY() - mDownRawY;
                if (!mDragging && Math.abs(dx) + Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    moveTo((int) (mDownX + dx), (int) (mDownY + dy));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    snapToEdge();
                }
                mDragging = false;
                if (mAction != null) {
                    mAction.onTouchView(false);
                }
                scheduleAutoHide();
                break;
        }
    }

    /**
     * 松手后贴到最近的左右边，并记住位置
     */
    private void snapToEdge() {
        int screenWidth = DensityUtils.getScreenWidth(getContext());
        int screenHeight = DensityUtils.getScreenHeight(getContext());
        int x = mX + getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - getWidth();
        int y = Math.max(0, Math.min(mY, screenHeight - getHeight()));
        moveTo(x, y);
        FWDataUtils.setPoint(getContext(), x, y);
    }

    private void moveTo(int x, int y) {
        mX = x;
        mY = y;
        if (mFwBase != null) {
            mFwBase.updateLayoutParams(x, y);
        }
    }

    private void scheduleAutoHide() {
        removeCallbacks(mHideTask);
        if (mAutoHide && mSupportTouchEvent) {
            postDelayed(mHideTask, AUTO_HIDE_DELAY);
        }
    }

    /**
     * 贴边后把一半移出屏幕
     */
    private void hideHalf() {
        int screenWidth = DensityUtils.getScreenWidth(getContext());
        boolean left = mX + getWidth() / 2 < screenWidth / 2;
        mHide = true;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(left ? -getWidth() / 2f : getWidth() / 2f);
        }
        FWLocationDispatcher.getInstance().onAutoHide(left ? 0 : screenWidth - getWidth(), mY, getWidth(), getHeight(), true);
    }

    private void showWhole() {
        if (!mHide) {
            return;
        }
        mHide = false;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(0);
        }
        moveTo(mX, mY);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mHideTask);
    }

    public interface FWLayoutAction {
        void onTouchView(boolean isTouch);

        void showContentView();

        void hideContentView();

        void onCancel();
    }
}
