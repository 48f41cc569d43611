/*
 * LinearLayout that looks up the more-account panel and arrow button after inflation and leaves
 * touch interception to the default.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.c4197.syvitec.sdk.R;

public class CustomLoginLayout extends LinearLayout{

	 View moreAccountLayout;
	 View moreButton;
	
	public CustomLoginLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		moreAccountLayout = findViewById(R.id.c4197_lion_dlg_more_account_layout);
		moreButton = findViewById(R.id.c4197_lion_dlg_iv_get_more);

	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}
}
