/*
 * Abstract praise-count button. Subclasses supply the praised check, the local praise record and
 * the network request. setPraiseData stores the count and id, refreshes the text, optionally
 * records a praise, then selects the view if praised. A click either shows an "already" toast or
 * calls requestPraise. It registers with LifecycleRegistry for activity-destroy callbacks.
 */
package com.c4197.syvitec.view.praise;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.utils.ActivityUtils;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.FileUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.community.R;

public abstract class CommunityPraiseView extends TextView implements ActivityDestroyable {

	protected String contentId;
	protected int praiseCount;
	private String mUserId;

	public CommunityPraiseView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LifecycleRegistry.getInstance().register(context, this);
		// Read once here for setPraiseData, while performClick reads the user id again on every
		// click.
		mUserId = SDK.getInstance().getUserId();
		this.setClickable(true);
	}

	public void setPraiseData(int praiseCount, String contentId, boolean autoCheck) {
		this.praiseCount = praiseCount;
		this.contentId = contentId;

		updateCountText();

		//自动检查
		if (autoCheck)
			doPraise(contentId, mUserId);

		// Runs after the optional doPraise, so an autoCheck record already counts and the view
		// shows as selected.
		this.setSelected(isPraised(this.contentId, mUserId));

	}

	protected void updateCountText() {
		this.setText(FileUtils.formatCount(praiseCount, 999));
	}

	@Override
	public boolean performClick() {
		// The base click runs first, so any attached listener fires and its result is returned
		// whichever praise branch follows.
		boolean rtn = super.performClick();

		String userId = SDK.getInstance().getUserId();
		if (isPraised(contentId, userId)) {

			ToastUtils.showToast(getContext(), this.getResources().getString(R.string.c4197_lion_toast_community_parse_already));

		} else {
			requestPraise();
		}

		return rtn;
	}


	protected boolean isFinishing() { return ActivityUtils.isFinishing(getContext()); }

	/**
	 * Request callbacks call this, and they may arrive after the screen starts closing; no toast
	 * is shown then.
	 */
	protected void showToast(String message) {

		if (!isFinishing()) {
			ToastUtils.showToast(getContext(), message);
		}
	}

	protected abstract boolean isPraised(String mContentId, String mUserId);

	protected abstract void doPraise(String contentId, String userId);

	protected abstract void requestPraise();

	/**
	 * Empty by default; subclasses call super and then unregister from their praise cache.
	 */
	@Override
	public void onActivityDestroy() {}
}
