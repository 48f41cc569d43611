/*
 * Collapses an account panel when a touch starts outside it: on each down event, the touch point
 * is checked against the arrow button's and the panel's visible rectangles, and missing both
 * deselects the arrow and hides the panel.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.c4197.pay.sdk.user.R;

public class CustomChangeAccountLayout extends LinearLayout {

	View rechargeAccountLayout;
	View moreButton;
	
	public CustomChangeAccountLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Both views are found once after inflation; later touch handling assumes they exist among
		// this layout's children.
		rechargeAccountLayout = findViewById(R.id.c4197_lion_dlg_change_recharge_account_layout);
		moreButton = findViewById(R.id.c4197_lion_dlg_iv_get_more);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(ev.getAction() == MotionEvent.ACTION_DOWN){
            int[] location = new int[2];
            getLocationInWindow(location);
            // Event coordinates are relative to this view, so the window offset is added before
            // comparing with global rectangles.
            int x = (int) ev.getX() + location[0]; //获取点击x坐标
            int y = (int) ev.getY() + location[1];//获取点击y坐标
            Rect rect = new Rect();
            //获取箭头的rect
            moreButton.getGlobalVisibleRect(rect);
            if(!rect.contains(x,y)){
                //不在箭头上，获取内容View rect
                rect = new Rect();
                rechargeAccountLayout.getGlobalVisibleRect(rect);
                //点击在内容外围
                if(!rect.contains(x,y)){
                    moreButton.setSelected(false);
                    rechargeAccountLayout.setVisibility(View.GONE);
                }
            }
        }
		// The check never consumes the event itself, so children still receive the touch.
		return super.onInterceptTouchEvent(ev);
	}
}
