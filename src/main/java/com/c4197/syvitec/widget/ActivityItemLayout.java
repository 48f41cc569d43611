/*
 * Card for one activity entry, filling a title, summary, countdown timer and rounded cover image
 * from an ActivityInfo. Child views are looked up in onFinishInflate, so setEntityData works only
 * after inflation. The click listener is kept in a field and attached only inside setEntityData. A
 * listener set after the last bind therefore has no effect until the next bind.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvitec.bean.ActivityInfo;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.view.RatioImageView;
import com.c4197.pay.sdk.welfare.R;

public class ActivityItemLayout extends FrameLayout {

	private TextView nameView;
	private TextView infoView;
	private TimerTextView timerView;
	private RatioImageView cover;
	private OnClickListener clickListener;

	public ActivityItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews(this);
	}

	private void bindViews(View container) {
		nameView = (TextView)container.findViewById(R.id.c4197_lion_activity_item_name);
		infoView = (TextView)container.findViewById(R.id.c4197_lion_activity_item_info);
		timerView = (TimerTextView)container.findViewById(R.id.c4197_lion_activity_item_timer);
		cover = (RatioImageView)container.findViewById(R.id.c4197_lion_activity_item_cover);

		// Halving both sides gives 335 by 182, the same proportion as 670 by 364, about 1.84 wide
		// per 1 high.
		cover.setRatio(670/2f, 364/2f);
	}


	public void setOnActivityItemClickListener(OnClickListener clickListener) {

		this.clickListener = clickListener;
	}

	public void setEntityData(ActivityInfo activityBean) {

		// A null field here clears any earlier click listener on the card.
		this.setOnClickListener(clickListener);

		nameView.setText(activityBean.title);
		infoView.setText(activityBean.summary);

		// A new listener object bound to this layout is created on every bind.
		timerView.setEntityActivityBean(activityBean, new ActivityItemLayoutListener(this));

		// The cover is drawn with rounded display options built from a radius argument of 6.
		ImageUtils.displayImage(activityBean.cover, cover, ImageUtils.roundedOptions(6.0F));
	}

}
