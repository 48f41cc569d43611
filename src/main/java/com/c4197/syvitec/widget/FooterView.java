/*
 * Wraps a footer TextView that can be shown, hidden, relabelled and made clickable, and drops its
 * references when the owning activity is destroyed. The constructor registers the view with
 * LifecycleRegistry, so onActivityDestroy can later clear the listener and the TextView.
 * onFinishInflate looks up the child and attaches a FooterClickListener built around this view.
 * Every public method checks footerView for null, so calls made before inflation or after
 * destruction do nothing or report false.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.c4197.syvitec.R;
import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;

public class FooterView extends FrameLayout implements ActivityDestroyable {
    FooterActionListener footerViewAction;
    private TextView footerView;

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LifecycleRegistry.getInstance().register(context, this);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        footerView = (TextView) findViewById(R.id.c4197_lion_layout_footerview);
        if (footerView != null) {
            footerView.setOnClickListener(new FooterClickListener(this));
            // Clicks start off; only updateFooter with enabled set to true turns them on.
            footerView.setClickable(false);
        }
    }

    public void showFooter(boolean show) {
        showFooterWithText(show, "");
    }

    public void showFooterWithText(boolean show, String content) {
        updateFooter(show, content, false);
    }

    @Override
    public boolean isClickable() {
        // Reports the inner TextView's clickability rather than this frame's own flag, and false
        // when the child is absent.
        return footerView != null && footerView.isClickable();
    }

    public void updateFooter(boolean show, String content, boolean enabled) {
        if (footerView != null) {
            // Null or empty content keeps the previous text, so showFooter(true) shows the last
            // label instead of blanking it.
            if (!TextUtils.isEmpty(content)) {
                footerView.setText(content);
            }
            footerView.setClickable(enabled);
            footerView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public boolean isFooterShown() {
        // isShown is true only when the TextView and all its ancestors are visible, so a hidden
        // parent makes this false even after showFooter(true).
        return footerView != null && footerView.isShown();
    }

    public void setFooterViewAction(FooterActionListener listener) {
        this.footerViewAction = listener;
    }

    @Override public void onActivityDestroy() {
        // Clears both references so this view no longer holds the listener or the TextView after
        // the activity ends.
        footerViewAction = null;
        if (footerView != null) {
            footerView.setOnClickListener(null);
            footerView = null;
        }
    }

}
