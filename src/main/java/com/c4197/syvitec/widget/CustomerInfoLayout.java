/*
 * Header row that shows a user's name, a level tag and a certification badge, built on
 * ResizeLayout. Children are bound after inflation. References are dropped when the activity is
 * destroyed, and it registers with LifecycleRegistry to receive that call.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.pay.sdk.community.R;

public class CustomerInfoLayout extends ResizeLayout implements ActivityDestroyable {

	private TextView nameView;
	private TextView levelView;
	private ImageView authView;

	public CustomerInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		LifecycleRegistry.getInstance().register(context, this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews(this);
	}

	private void bindViews(View view) {

		// setCustomerInfo dereferences these without checks, so it works only between inflation
		// and activity destroy.
		nameView = (TextView)view.findViewById(R.id.c4197_lion_layout_customer_info_item_name);
		levelView = (TextView)view.findViewById(R.id.c4197_lion_layout_customer_info_item_lv);
		authView = (ImageView)view.findViewById(R.id.c4197_lion_layout_customer_info_item_auth);
	}

	public void setCustomerInfo(String name, int level, boolean isCertify) {
		nameView.setText(name);
		// %s turns the int into its text form, so level 5 shows as "L5".
		levelView.setText(String.format("L%s", level));
		// GONE also frees the badge's space for the name and level.
		authView.setVisibility(isCertify? View.VISIBLE:View.GONE);
	}

	/**
	 * 对名字的颜色进行额外设置
	 * @param color
	 */
	public void setNameColor(int color) {
		// Guarded because the reference is null before inflation and after destroy.
		if (nameView != null) {
			nameView.setTextColor(color);
		}
	}

	@Override
	public void onActivityDestroy() {

		// Only the fields are cleared; the child views stay attached to this layout.
		nameView = null;
		levelView = null;
		authView = null;
	}
}
