/*
 * ListView whose touch handling and scrolling are gated by a ValidatableInput. It registers with
 * LifecycleRegistry so the gate is dropped when the activity is destroyed.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;

public class CustomListView extends ListView implements ActivityDestroyable {

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LifecycleRegistry.getInstance().register(context, this);
	}

	private ValidatableInput actionListener;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// This short-circuits: with no gate, or an invalid one, the method returns false without
		// calling super, so the list neither intercepts nor scrolls.
		return actionListener != null && actionListener.isValid() && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return actionListener != null && actionListener.isValid() && super.onTouchEvent(ev);
	}

	/**
	 * Counts as at the top only when item 0 is first visible and its top sits at the top padding.
	 * With no child view at all, it returns true.
	 */
	public boolean isListAtTop() {

		if (getFirstVisiblePosition() == 0) {
			View v = getChildAt(0);
			if (null != v) {
				return v.getTop() == getPaddingTop();
			} else {
				return true;
			}
		}

		return false;
	}

	public void setCustomListViewAction(ValidatableInput listener) {
		this.actionListener = listener;
	}

	@Override
	public void onActivityDestroy() {
		this.actionListener = null;
	}
}
