/*
 * Shows the overseas real-name anti-addiction screen in one of three layouts picked from the SDK's
 * auth status: overseas verified, the shared pending layout, or the overseas form. authBean and
 * showAuthForm from initConfig drive layout choice, view wiring and loading. While the form is
 * hidden, the screen fetches the auth profile, and OverSeasAuthCallback then refreshes photos on
 * alreadyLayout or authingLayout.
 */
package com.c4197.syvitec.app.user;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.c4197.syvitec.R;
import com.c4197.syvitec.app.base.BaseLoadingFragmentActivity;
import com.syvitec.bean.EntityAuthBean;
import com.c4197.syvitec.request.GetUserAuthProfileRequest;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.widget.UserAuthAntiAddictSystemAuthingLayout;
import com.c4197.syvitec.widget.UserAuthOverSeasAntiAddictSystemAlreadyLayout;
import com.c4197.syvitec.widget.UserAuthOverSeasAntiAddictSystemLayout;

/**
 * 海外防沉迷系统
 */
public class UserOverSeasAntiAddictSystemActivity extends BaseLoadingFragmentActivity {

	UserAuthOverSeasAntiAddictSystemAlreadyLayout alreadyLayout;
	UserAuthAntiAddictSystemAuthingLayout authingLayout;
	UserAuthOverSeasAntiAddictSystemLayout contentLayout;

	// 当前的状态
	private EntityAuthBean authBean;
	// 是否有认证权限
	private boolean showAuthForm;

	/**
	 * Set from the is_modify_auth extra; when true and the SDK has a bean, the status is forced to
	 * no_auth.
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
		if (authBean != null && authBean.hasAuth()) {
			// Verified wins over pending, and pending uses the same pending layout as the domestic
			// screen; anything else shows the overseas form.
			layoutId = R.layout.c4197_lion_layout_user_overseas_anti_addict_system_already;
		} else if (authBean != null && authBean.isAuthing()) {
			layoutId = R.layout.c4197_lion_layout_user_anti_addict_system_authing;
		} else {
			layoutId = R.layout.c4197_lion_layout_user_overseas_anti_addict_system_content;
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
		// Only one layout is inflated, so views from the other layouts come back null.
		contentLayout = findViewById(R.id.c4197_lion_layout_user_overseas_anti_addict_system_content);
		if (contentLayout != null) {
			contentLayout.setSdkAuthenticationListener(new OverseasAntiAddictAuthListener(this));
		}
		TextView userAuth = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_submit);

		// 当前有权限 并且 button不能为null
		if (showAuthForm && userAuth != null) {
			// Submit goes through OverSeasAuthSubmitListener, which calls contentLayout.submit.
			userAuth.setOnClickListener(new OverSeasAuthSubmitListener(this));
		}
		// Kept as fields so OverSeasAuthCallback can refresh their photos; at most one of them is
		// non-null.
		alreadyLayout = findViewById(R.id.c4197_lion_layout_user_overseas_anti_addict_system_already);
		authingLayout = findViewById(R.id.c4197_lion_layout_user_anti_addict_system_authing);

	}

	@Override
	protected void releaseViews() {

	}

	@Override
	protected void initData() {
		super.initData();
		setTitle(getString(R.string.c4197_lion_text_anti_addict_system_real_name_overseas));
	}

	@Override
	protected void loadData(Context context) {
		super.loadData(context);
		// The profile is fetched only for the verified and pending layouts; the form shows no
		// loading and sends no request.
		if (!showAuthForm) {
			showLoading();
			new GetUserAuthProfileRequest(mContext, new OverSeasAuthCallback(this)).postRequest();
		}
	}

}
