/*
 * Frame whose height is fixed at 180/220 of the width it is given, for fixed-shape photo cells.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ChoicePhotoItemLayout extends FrameLayout {

	public ChoicePhotoItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The multiplication comes before the integer division: a width of 220 gives a height of
		// 180, and 441 gives 360 (79380 / 220, truncated).
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec) * 180 / 220, View.MeasureSpec.EXACTLY));
	}

}
