/*
 * Popup list shown below the title bar. attachToActivity adds it once on top of the activity
 * content and hides it. show makes it visible, and a finished or cancelled touch anywhere in it
 * hides it again. onLayout ignores the LinearLayout rules and stacks the children downward,
 * right-aligned to this layout's right edge, while mRect records the area they cover. Subclasses
 * bind their option views in bindViews and report choices through menuActionListener.
 */
package com.c4197.syvitec.widget.actionbar.menu.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.syvitec.utils.StatusBarUtils;
import com.c4197.syvitec.widget.actionbar.callback.MenuAction;

/**
 * 点标题栏中的菜单项之后，弹出来的菜单列表的父布局
 */
public abstract class ActionbarMenuItemListLayout extends LinearLayout implements View.OnClickListener, ActivityDestroyable {

    protected MenuAction menuActionListener;
    private int statusBarHeight;
    /**
     * Bounds of the laid-out children. top and right come from the start position; left and bottom
     * come from the last child placed.
     */
    private RectF mRect;

    public ActionbarMenuItemListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(getContext());
        // Registering itself as click listener also makes the layout clickable. A touch that
        // starts on its empty area therefore stays with it, and onTouchEvent sees the ACTION_UP
        // that hides the list.
        setOnClickListener(this);
    }

    protected void init(Context context) {
        mRect = new RectF();
        // Below KitKat, statusBarHeight stays 0 and the list starts at 48dp minus 5dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        }
        LifecycleRegistry.getInstance().register(context, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews(this);
    }

    protected abstract void bindViews(View root);

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children start at the status bar height plus 48dp minus 5dp, so 72px + 144px - 15px =
        // 201px at density 3. A 300x120px child in a 1080px-wide layout goes to (780, 201, 1080,
        // 321), and the next child starts at 321. With no children, mRect's left and bottom take
        // the incoming l and b.
        int top = statusBarHeight + DensityUtils.dip2px(getContext(), 48.0F) - DensityUtils.dip2px(getContext(), 5.0F);
        int right = getWidth();
        mRect.top = top;
        mRect.right = right;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            l = right - childView.getMeasuredWidth();
            t = top;
            r = right;
            b = top + childView.getMeasuredHeight();
            childView.layout(l, t, r, b);
            top += childView.getMeasuredHeight();
        }
        mRect.left = l;
        mRect.bottom = b;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                hide();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                hide();
                break;
        }
        return super.onTouchEvent(event);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    protected void hide() {
        setVisibility(INVISIBLE);
    }

    /**
     * Does nothing once the list has a parent, so repeated calls do not add it twice. Being added
     * last, it is drawn over the existing content.
     */
    public void attachToActivity(Activity activity) {
        if (getParent() == null) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            content.addView(this);
            hide();
        }
    }

    public void setOnActionBarMenuAction(MenuAction actionBarMenuListener) {
        this.menuActionListener = actionBarMenuListener;
    }

    /**
     * Clears both the option listener and this layout's own click listener.
     */
    @Override
    public void onActivityDestroy() {
        menuActionListener = null;
        setOnClickListener(null);
    }

}
