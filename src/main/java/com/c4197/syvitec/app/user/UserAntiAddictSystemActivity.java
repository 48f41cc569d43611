/*
 * Shows the real-name anti-addiction screen in one of three layouts picked from the SDK's auth
 * status: verified, pending, or the entry form. authBean and showAuthForm, set in initConfig,
 * drive getLayoutId, getRootId, initViews and loadData. While the form is hidden the screen
 * fetches the user's auth profile with GetUserAuthProfileRequest. Activity results are passed on
 * to CameraLauncher.
 */
package com.c4197.syvitec.app.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.c4197.syvitec.R;
import com.c4197.syvitec.app.base.BaseLoadingFragmentActivity;
import com.syvitec.bean.EntityAuthBean;
import com.c4197.syvitec.request.GetUserAuthProfileRequest;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.AuthSettingUtils;
import com.c4197.syvitec.utils.CameraLauncher;
import com.c4197.syvitec.widget.UserAuthAntiAddictSystemAuthingLayout;
import com.c4197.syvitec.widget.UserAuthContentLayout;

// 防沉迷系统
public class UserAntiAddictSystemActivity extends BaseLoadingFragmentActivity {
	UserAuthContentLayout mUserAuthContentLayout;

	// 待认证
	private UserAuthAntiAddictSystemAuthingLayout authingLayout;

	// 当前的状态
	private EntityAuthBean authBean;
	// 是否有认证权限
	private boolean showAuthForm;

	/**
	 * Set from the is_modify_auth extra; when true and the SDK has a bean, the status is forced to
	 * no_auth and the overseas entry is hidden.
	 */
	private boolean isModifyAuth;

	@Override
	protected void initConfig() {
		super.initConfig();
		Intent intent = getIntent();
		isModifyAuth = intent.getBooleanExtra("is_modify_auth", false);
		EntityAuthBean sdkAuthBean = SDK.getInstance().getEntityAuthBean();
		if (sdkAuthBean != null) {
			// The status override is written to this new instance, not to the object the SDK
			// returned.
			authBean = new EntityAuthBean(sdkAuthBean);
			if (isModifyAuth) {
				authBean.userAuthStatus = "no_auth";
			}
		}

		// With no SDK bean the form is always shown.
		showAuthForm = authBean == null || authBean.showUserAuth();

	}

	@Override
	protected int getLayoutId() {
		int layoutId = 0;
		// Verified wins over pending; any other status, or no bean at all, falls through to the
		// form layout.
		if (authBean != null && authBean.hasAuth()) {
			layoutId = R.layout.c4197_lion_layout_user_anti_addict_system_already;
		} else if (authBean != null && authBean.isAuthing()) {
			layoutId = R.layout.c4197_lion_layout_user_anti_addict_system_authing;
		} else {
			layoutId = R.layout.c4197_lion_layout_user_anti_addict_system_content;
		}
		return layoutId;
	}

	@Override
	protected int getRootId() {

		int authViewId = 0;
		if (authBean != null && authBean.hasAuth()) {
			authViewId = R.id.c4197_lion_layout_user_anti_addict_system_already;
		} else if (authBean != null && authBean.isAuthing()) {
			authViewId = R.id.c4197_lion_layout_user_anti_addict_system_authing;
		}
		// The form layout case leaves the id at 0.
		return authViewId;
	}

	@Override
	protected void initViews() {
		// Only one layout is inflated, so views from the other layouts come back null; this is why
		// each view below is null-checked.
		authingLayout = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_authing);
		mUserAuthContentLayout = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content);
		if (authingLayout != null) {
			authingLayout.hidePhotoLayout();
		}
		if (mUserAuthContentLayout != null) {
			mUserAuthContentLayout.setSdkAuthenticationListener(new UserAntiAddictAuthListener(this));
		}

		TextView userAuth = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_submit);

		// 当前有权限 并且 button不能为null
		if (showAuthForm && userAuth != null) {
			userAuth.setVisibility(showAuthForm ? View.VISIBLE : View.GONE);
			userAuth.setOnClickListener(new AntiAddictContentClickListener(this));
		}

		// 国外认证
		TextView overseasAuth = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_auth_overseas);
		// The overseas entry is hidden while modifying; otherwise AuthSettingUtils decides. A
		// click listener is added only while it stays visible.
		if (showAuthForm && overseasAuth != null) {
			if (isModifyAuth) {
				overseasAuth.setVisibility(View.GONE);
			} else {
				overseasAuth.setVisibility(AuthSettingUtils.getInstance().isOverseasAuthHidden() ? View.GONE : View.VISIBLE);
			}
			if (overseasAuth.getVisibility() == View.VISIBLE) {
				overseasAuth.setOnClickListener(new OpenOverseasAntiAddictListener(this));
			}
		}

		// 已认证的修改
		ViewGroup allowModifyAuth = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_already_modify_auth);
		// This runs only with the form hidden, which needs a non-null authBean, so the SDK had a
		// bean in initConfig; the modify entry shows only if that bean allows changes.
		if (!showAuthForm && allowModifyAuth != null) {
			allowModifyAuth.setVisibility(SDK.getInstance().getEntityAuthBean().allowChange ? View.VISIBLE : View.GONE);
			if (allowModifyAuth.getVisibility() == View.VISIBLE) {
				allowModifyAuth.setOnClickListener(new ModifyAuthClickListener(this));
			}
		}

	}

	@Override
	protected void initData() {
		super.initData();
		setTitle(getString(R.string.c4197_lion_text_anti_addict_system_real_name));
	}

	@Override
	protected void releaseViews() {

	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	protected void loadData(Context context) {
		super.loadData(context);
		// The profile is fetched only for the verified and pending layouts; the form shows no
		// loading and sends no request.
		if (!showAuthForm) {
			showLoading();
			new GetUserAuthProfileRequest(mContext, new AntiAddictRequestCallback(this)).postRequest();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result reaches CameraLauncher after the base handling.
		CameraLauncher.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

}
