package com.c4197.syvitec.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 让一个 View 随软键盘适配高度：键盘遮住的部分作为底部内边距，内容留在键盘上方。
 */
public class SoftInputFitHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    private View view;
    private int keyboardHeight = -1;

    public SoftInputFitHelper(Context context) {
    }

    public void attach(View view) {
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void release() {
        if (view != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            view = null;
        }
    }

    @Override
    public void onGlobalLayout() {
        if (view == null) {
            return;
        }
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int screenHeight = view.getRootView().getHeight();
        int covered = screenHeight - visible.bottom;
        // 小于屏幕 1/5 的差值是导航栏等，不算键盘
        int height = covered > screenHeight / 5 ? covered : 0;
        if (height != keyboardHeight) {
            keyboardHeight = height;
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), height);
        }
    }
}
