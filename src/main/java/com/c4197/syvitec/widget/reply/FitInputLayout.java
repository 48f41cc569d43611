/*
 * A LinearLayout that a soft-input helper resizes with the keyboard. It reports taps that land
 * above its first child so the owner can collapse the keyboard and reply panel. It registers for
 * activity destruction, and at that point it drops the callback and releases the helper.
 */
package com.c4197.syvitec.widget.reply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.utils.SoftInputFitHelper;
import com.c4197.pay.sdk.community.R;

/**
 * 根据软键盘适配自身高度的View
 *
 */
public class FitInputLayout extends LinearLayout implements ActivityDestroyable {

	private SoftInputFitHelper inputHelper;
	private FitInputTouchAction touchAction;
	
	public FitInputLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setId(R.id.c4197_lion_layout_fit_input_layout);
		LifecycleRegistry.getInstance().register(context, this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		inputHelper = new SoftInputFitHelper(getContext());
		inputHelper.attach(this);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Only the down event is checked, and super's result is returned, so this check never
		// consumes the tap for the children.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// 判断是否点击到了 输入框和回复区域以外的区域
			if (getChildAt(0) != null && getChildAt(0).getTop() > ev.getY()) {
				// 收起软键盘和相关布局
				if (touchAction != null) touchAction.onTouchAboveContent();
			}
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	public void setOnFitInputLayoutTouchAction(FitInputTouchAction touchAction) {
		this.touchAction = touchAction;
	}
	
	public void release() {
		inputHelper.release();
	}

	@Override
	public void onActivityDestroy() {
		touchAction = null;
		release();
		inputHelper = null;
	}

}
