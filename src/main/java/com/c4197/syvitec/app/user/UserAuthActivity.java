/*
 * Shows the user auth form as a dialog-styled activity that ignores taps outside its window. When
 * the screen was opened from a payment, it resumes that payment through SyviTecSdk once the screen
 * finishes. Back and the static setResult helper both close through finish, so the resume step
 * runs on either path.
 */
package com.c4197.syvitec.app.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.c4197.syvitec.R;
import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.c4197.syvitec.sdk.SyviTecSdk;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.LayoutMessageHandler;
import com.c4197.syvitec.widget.UserAuthContentLayout;

@Deprecated
public class UserAuthActivity extends BaseTitleFragmentActivity {

	public static final int REQUEST_CODE = 1296;

	/**
	 * 这个用来判断this 页面返回是否需要回调相关接口
	 */
	public static final String EXTRA_NAME_FORM_PAY = "EXTRAN_NAME_FORM_PAY";
	/**
	 * Read from EXTRA_NAME_FORM_PAY in initConfig; decides whether finish resumes the payment.
	 */
	private boolean mIsFromPay;
	UserAuthContentLayout mUserAuthContentLayout;

	@Override
	protected void initConfig() {
		// setFinishOnTouchOutside needs API level 11, hence the Honeycomb check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setFinishOnTouchOutside(false);
		}
		mHandler = new LayoutMessageHandler(this);
		// requestWindowFeature only takes effect before content is set, so it is called in this
		// config step.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setTheme(R.style.c4197_SingleDialogStyle);
		mContext = this;
		Intent intent = getIntent();
		mIsFromPay = intent.getBooleanExtra(EXTRA_NAME_FORM_PAY, false);
	}

	@Override
	protected void initViews_BaseTitleFragmentActivity() {
		mUserAuthContentLayout = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content);

		TextView userAuth = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_submit);
		userAuth.setOnClickListener(new UserAuthClickListener(this));
	}

	@Override
	protected void release_BaseTitleFragmentActivity() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.c4197_lion_activity_user_auth;
	}

	@Override
	protected void initData() {
		super.initData();
		mActionbarBasic.setBackgroundResource(R.color.c4197_lion_common_transparent);
		mActionbarBasic.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
		setActionBarLayoutVisibility(View.GONE);

	}

	@Override
	public void onBackPressed() {
		SDK.getInstance().getEntityAuthBean();
		// Finishes with result code 0, the value of RESULT_CANCELED.
		setResult(this, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consuming ACTION_DOWN outside the window stops the dialog-styled screen from reacting to
		// outside taps.
		if (event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(this, event)) {
			return true;
		}
		return false;
	}

	private static boolean isOutOfBounds(Activity context, MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
		final View decorView = context.getWindow().getDecorView();
		// The slop widens the bounds on every side: with a slop of 16 and a window 600 px wide, x
		// = -20 is outside while x = 610 is still inside.
		return x < -slop || y < -slop || x > (decorView.getWidth() + slop) || y > (decorView.getHeight() + slop);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void finish() {
		super.finish();
		// The payment resume runs after super.finish on every close path.
		if (mIsFromPay) {
			SyviTecSdk.getInstance().userAuthGoToPay();
		}
	}

	public static void setResult(Context mContext, int resultCode) {
		// A context that is not an Activity is ignored, and any other Activity is finished without
		// setting a result code.
		if (mContext instanceof UserAuthActivity) {
			UserAuthActivity userAuthActivity = (UserAuthActivity) mContext;
			userAuthActivity.setResult(resultCode);
			userAuthActivity.finish();
		} else if (mContext instanceof Activity) {
			Activity activity = (Activity) mContext;
			activity.finish();
		}
	}

}
