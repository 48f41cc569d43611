/*
 * Stacks the visible children vertically at full width and lets a vertical drag or fling scroll
 * the whole stack between 0 and maxScroll, the top edge of the last child, so the children above
 * it can be moved off the top. onLayout derives maxScroll; onInterceptTouchEvent decides when a
 * gesture belongs to this view; onTouchEvent moves currentScroll through moveScroll; fling hands
 * the rest to a Scroller that computeScroll advances frame by frame. expanded is true when the
 * scroll sits at maxScroll or scrolling is not possible, and every scroll position is passed to
 * the ProgressListener from onScrollChanged.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.c4197.syvitec.R;
import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;

public class HoverLayout extends ViewGroup implements ActivityDestroyable {

    public boolean expanded;
    private int mTouchSlop;
    private float mLastMotionY;
    private float mLastMotionX;
    private boolean mIsBeingDragged;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private boolean scrollEnabled;
    private VelocityTracker velocityTracker;
    private Scroller scroller;
    /**
     * Top offset of the last child when that child is visible and follows at least one other
     * visible child; a value of 0 turns off all scrolling handled here.
     */
    protected int maxScroll;
    private ProgressListener scrollListener;
    /**
     * Scroll offset kept by the touch handling and held within 0..maxScroll by moveScroll; it can
     * differ from getScrollY while a fling animates.
     */
    private int currentScroll;

    public HoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(R.id.c4197_lion_activity_hover_layout);
        scrollEnabled = true;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.mTouchSlop = configuration.getScaledTouchSlop();
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        this.scroller = new Scroller(context);
        reset();
        LifecycleRegistry.getInstance().register(context, this);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is the sum of the visible children's heights, whatever limit the parent offers,
        // so the view can be taller than the space it is given.
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                height += child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(width, height);

    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputed on every layout pass, so hiding or showing children updates the scroll range.
        maxScroll = 0;
        int pos = 0;
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                index++;
                child.layout(0, pos, getWidth(),
                        pos + child.getMeasuredHeight());
                // Only the last child by index counts, so if it is GONE maxScroll stays 0; for
                // example, visible children of 200 px and 800 px give maxScroll 200.
                if (i == getChildCount() - 1 && index > 1) {
                    maxScroll = pos;
                }
                pos += child.getMeasuredHeight();
            }
        }
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent e) {
        // When nothing can scroll, events pass straight through and the layout reports itself
        // expanded.
        if (maxScroll == 0 || !scrollEnabled) {
            expanded = true;
            return super.onInterceptTouchEvent(e);
        }
        final int action = e.getAction();
        // Once a drag has started, further moves are taken without checking again.
        if ((action == MotionEvent.ACTION_MOVE) && (mIsBeingDragged)) {
            return true;
        }
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE: {
                final float thisX = e.getX();
                final float thisY = e.getY();

                final int xDiff = (int) Math.abs(thisX - mLastMotionX);
                final int yDiff = (int) Math.abs(thisY - mLastMotionY);
                // When fully scrolled, only a downward, mostly vertical move can be taken, and
                // only if a listener exists and reports isCancelled; every other move goes to the
                // children.
                if (currentScroll == maxScroll) {
                    if (yDiff > xDiff && thisY > mLastMotionY) {
                        if (scrollListener == null) {
                            return false;
                        } else if (!scrollListener.isCancelled()) {
                            return false;
                        }
                        return true;
                    }
                    return false;
                }
                // A drag starts only after moving more than twice the touch slop vertically, with
                // vertical motion at least as large as horizontal; mLastMotionX is not updated
                // here, so the first move in onTouchEvent measures x from the down point.
                if (yDiff > mTouchSlop * 2 && yDiff >= xDiff) {
                    mIsBeingDragged = true;
                    mLastMotionY = thisY;
                    break;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                final float thisX = e.getX();
                final float thisY = e.getY();
                mLastMotionX = thisX;
                mLastMotionY = thisY;
                mIsBeingDragged = false;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                mIsBeingDragged = false;
                break;
            }
            default:
                break;
        }

        return mIsBeingDragged;
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (maxScroll == 0 || !scrollEnabled) {
            expanded = true;
            return super.onTouchEvent(event);
        }
        // Every event fed to the tracker here is released later by cancel.
        trackVelocity(event);// 添加到速度统计器
        int action = event.getAction();
        float posY = event.getY();
        float posX = event.getX();

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive y and scrolls toward maxScroll; for example,
                // last y 500 and current y 460 add 40.
                moveScroll((int) (mLastMotionX - posX), (int) (mLastMotionY - posY));
                // Applies the clamped offset, which also reaches onScrollChanged and the listener.
                scrollTo(0, currentScroll);
                mLastMotionX = posX;
                mLastMotionY = posY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                // A fling needs more than three times the minimum fling velocity and more vertical
                // than horizontal speed; a slower release just stops where it is.
                if (Math.abs(yVelocity) > minFlingVelocity * 3
                        && Math.abs(yVelocity) > Math.abs(xVelocity)) {
                    fling(xVelocity, yVelocity);
                }
                cancel();
                break;
            default:
                break;
        }
        return true;
    }

    private void moveScroll(int x, int y) {
        // Positive y scrolls toward maxScroll and negative y toward 0, with clamping at both ends;
        // expanded then records whether the end was reached.
        if (y > 0) {
            if (currentScroll == maxScroll) {
                return;
            }
            if (currentScroll + y >= maxScroll) {
                currentScroll = maxScroll;
            } else {
                currentScroll = currentScroll + y;
            }
        } else if (y < 0) {
            if (currentScroll > 0) {
                int r = Math.abs(y);
                if (currentScroll - r <= 0) {
                    currentScroll = 0;
                } else {
                    currentScroll = currentScroll - r;
                }
            }
        }
        expanded = currentScroll == maxScroll;
    }

    private void fling(float x, float y) {
        // A positive velocity (finger moving down) targets 0, and a negative one targets
        // maxScroll, with the remaining gap scaled by getScrollFactor; for example, with maxScroll
        // 400 and scroll 100, an upward fling gives a distance of 300.
        int distance = (int) ((y > 0 ? -currentScroll : maxScroll - getScrollY()) * getScrollFactor(
                Math.abs(y)));

        // currentScroll jumps to the fling's end straight away, so a later drag starts from there
        // while the Scroller is still animating.
        moveScroll(0, distance);
        if (maxScroll > 0) {
            // Duration scales with distance: the full 400 px range takes 500 ms, and 300 px takes
            // 300 * 500 / 400 = 375 ms.
            scroller.startScroll(0, getScrollY(), 0, distance,
                    Math.abs(distance) * 500 / maxScroll);
        }
        postInvalidate();
    }

    /**
     * Returns 1 so a fling covers the whole remaining distance; subclasses can override it to use
     * the speed.
     */
    protected float getScrollFactor(float velocity) {
        return 1.0f;
    }

    @Override public void computeScroll() {
        super.computeScroll();
        // While the Scroller runs, each frame applies its position and requests another redraw
        // until the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            onScrollChanged(getScrollX(), getScrollY(), 0, 0);
            postInvalidate();
        }
    }

    private void trackVelocity(MotionEvent event) {
        // Created lazily on the first event after each cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Ends a gesture by returning the tracker to its pool and clearing the drag flag.
     */
    private void cancel() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        mIsBeingDragged = false;
    }

    private void reset() {
        expanded = false;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setHoverLayoutAction(ProgressListener listener) {
        this.scrollListener = listener;
    }

    public void setCanScroller(boolean canScroller) {
        this.scrollEnabled = canScroller;
    }

    /**
     * Called for both touch scrolls and animation frames, so the listener receives every new x and
     * y offset.
     */
    @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onProgress(l, t);
        }
    }

    @Override public void onActivityDestroy() {
        reset();
        scroller = null;
        expanded =false;
    }
}
