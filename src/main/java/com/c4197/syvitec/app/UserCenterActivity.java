/*
 * Builds the user center screen: avatar, nickname, current game name, real-name status, SDK
 * version, and entries for switching accounts and refreshing. loadData posts a UserProfileRequest
 * whose result goes to UserInfoCallback, and bindUserInfo fills the views from a profile plus the
 * SDK's auth bean. initViews registers the activity with seven dispatchers and releaseViews
 * unregisters it from the same seven, so their callbacks reach this page until release. Avatar
 * changes go through CameraLauncher: the page listens only while a pick is pending, and the chosen
 * file is sent to ImageUploader.
 */
package com.c4197.syvitec.app;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.c4197.syvitec.app.base.BaseLoadingFragmentActivity;
import com.c4197.syvitec.avatar.UpdateUserIconDialog;
import com.syvitec.bean.AccountInfo;
import com.syvitec.bean.EntityAuthBean;
import com.syvitec.bean.UserCenterProfile;
import com.c4197.syvitec.callback.CompletionListener;
import com.c4197.syvitec.callback.LoadingDialogListener;
import com.syvitec.dialog.DialogManager;
import com.c4197.syvitec.request.GetWealthByCcplayRequest;
import com.c4197.syvitec.request.ImageUploader;
import com.c4197.syvitec.request.UserProfileRequest;
import com.c4197.syvitec.observer.AccountRefreshListener;
import com.c4197.syvitec.observer.AccountRefresher;
import com.c4197.syvitec.observer.AccountStateListener;
import com.c4197.syvitec.observer.AccountStateManager;
import com.c4197.syvitec.manager.ApplyStateManager;
import com.c4197.syvitec.manager.ApplyView;
import com.c4197.syvitec.observer.AuthStatusDispatcher;
import com.c4197.syvitec.observer.AuthStatusListener;
import com.c4197.syvitec.listener.ChoiceListener;
import com.c4197.syvitec.observer.LogoutDispatcher;
import com.c4197.syvitec.manager.SubsidiaryManager;
import com.c4197.syvitec.observer.UserInfoListener;
import com.c4197.syvitec.observer.UserInfoManager;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.CameraLauncher;
import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.syvitec.utils.ImageSelectListener;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.utils.navigation.AntiAddictionLauncher;
import com.c4197.syvitec.utils.permission.PermissionRequester;
import com.c4197.syvitec.view.CircleShaderImageView;
import com.c4197.syvitec.view.item.UserItemView;
import com.c4197.syvitec.view.item.UserNickNameView;
import com.c4197.syvitec.widget.actionbar.menu.ActionbarMenuTextView;

import java.io.File;
import java.util.Collections;

/**
 * Several of the callbacks (reload, updateAction, onRetryRequested, onReloadRequested,
 * onRefreshRequested) all end in loadData, while close, onComplete and onChoice all finish the
 * page.
 */
public class UserCenterActivity extends BaseLoadingFragmentActivity implements LoadingDialogListener, CompletionListener, ApplyView, AuthStatusListener, AccountRefreshListener, UserInfoListener, AccountStateListener, ChoiceListener, ImageSelectListener {
	/**
	 * 用户头像
	 */
	private CircleShaderImageView avatarView;
	/**
	 * 当前用户昵称
	 */
	private UserNickNameView nickNameView;
	/**
	 * 当前游戏名
	 */
	private TextView subsidiaryNameView;
	/**
	 * 实名认证状态
	 */
	private UserItemView authItemView;
	/**
	 * 转游入口
	 */
	protected TextView transferView;
	/**
	 * 获取到的用户信息
	 */
	protected UserCenterProfile userInfo;
	/**
	 * Underlined link next to the status item. bindUserInfo sets its text, visibility and click
	 * action for each auth status.
	 */
	private TextView authStatusEditView;
	/**
	 * 本页从后台回来（onRestart），尚未 onResume
	 */
	private boolean restarted;

	@Override
	protected int getLayoutId() {
		return R.layout.c4197_lion_activity_syvitec_my_center;
	}

	@Override
	protected void initConfig() {
		super.initConfig();
	}

	@Override
	protected void initData() {
		super.initData();
		setTitle(R.string.c4197_lion_text_user_center);
	}

	@Override
	protected void initViews() {
		avatarView = (CircleShaderImageView) findViewById(R.id.c4197_lion_activity_syvitec_my_center_avatar);
		nickNameView = (UserNickNameView) findViewById(R.id.c4197_lion_activity_syvitec_my_center_nick_name);
		subsidiaryNameView = (TextView) findViewById(R.id.c4197_lion_activity_syvitec_my_center_subsidiary_name);
		authItemView = (UserItemView) findViewById(R.id.c4197_lion_activity_syvitec_my_center_auth);
		// Passes this page, as its LoadingDialogListener, to the nickname view.
		nickNameView.setOnDlgLoadingAction(this);
		nickNameView.setInUserCenter(true);
		TextView versionText = (TextView) findViewById(R.id.c4197_lion_activity_syvitec_my_center_version);
		// Label is "V" plus the SDK version name, e.g. version name 1.2.0 shows as V1.2.0.
		versionText.setText("V" + SDK.getInstance().getSdkVersionName());

		// Draws a 1 dp white background ring and a 1 dp white border around the round avatar;
		// dip2px converts dp to pixels for the screen density.
		avatarView.setBgWidth(DensityUtils.dip2px(mContext, 1));
		avatarView.setBgColor(mContext.getResources().getColor(R.color.c4197_lion_common_white));
		avatarView.setBorderWidth(DensityUtils.dip2px(mContext, 1));
		avatarView.setBorderColor(mContext.getResources().getColor(R.color.c4197_lion_common_white));
		// 修改头像
		avatarView.setOnClickListener(new AvatarClick(this));

		// 未认证或认证失败文本
		authStatusEditView = (TextView) findViewById(R.id.c4197_lion_activity_syvitec_my_center_auth_status_edit);
		// setFlags replaces the whole flag set with underline plus anti-alias, so any flags set
		// earlier on this paint are dropped.
		authStatusEditView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

		// 转游入口
		transferView = (TextView) findViewById(R.id.c4197_lion_activity_syvitec_my_center_transfer);
		transferView.setOnClickListener(new UserCenterRefreshClick(this));
		// 切换账号
		findViewById(R.id.c4197_lion_activity_syvitec_my_center_change_account).setOnClickListener(new ShowSdkDialogClick(this));

		// Each register here has a matching unregister in releaseViews; keep the two lists in step
		// when adding or removing a dispatcher.
		ApplyStateManager.getInstance().register(this);
		AccountRefresher.getInstance().register(this);
		AuthStatusDispatcher.getInstance().register(this);
		LogoutDispatcher.getInstance().register(this);
		SubsidiaryManager.getInstance().register(this);
		AccountStateManager.getInstance().register(this);
		UserInfoManager.getInstance().register(this);
	}

	/**
	 * 请求玩家中心信息
	 */
	final void requestUserCenterInfo() {
		// 请求个人中心信息
		GetWealthByCcplayRequest request = new GetWealthByCcplayRequest(mContext, new WealthInfoCallback(this));
		// The result arrives in WealthInfoCallback, which holds this activity.
		request.postRequest();
	}

	/**
	 * 修改头像：拍照或从相册选一张，选中的图片经 CameraLauncher 交回本页
	 */
	final void showUpdateIconDialog() {
		// The listener is added before the dialog opens so that a picked image reaches
		// onImageSelected. It is removed in onImageSelected, in the onResume that follows a
		// restart, and in releaseViews.
		CameraLauncher.getInstance().addListener(this);
		UpdateUserIconDialog dialog = new UpdateUserIconDialog(mContext);
		// The same listener type is used for both dismiss and cancel, so either way of closing the
		// dialog reaches AvatarCancelListener.
		dialog.setDismissAction(new AvatarCancelListener(this));
		dialog.setOnCancelListener(new AvatarCancelListener(this));
		dialog.show();
	}

	@Override
	public void onImageSelected(File file) {
		// Stops listening first so a later pick is not taken as a second avatar. The single file
		// path is uploaded and the outcome goes to AvatarUploadListener.
		CameraLauncher.getInstance().removeListener(this);
		ImageUploader.getInstance().start(mContext, Collections.singletonList(file.getAbsolutePath()), new AvatarUploadListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, unfiltered, is forwarded to CameraLauncher together with this activity.
		CameraLauncher.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Every permission result is also passed to PermissionRequester after the superclass call.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 修改头像时拍照权限的结果交给对话框的申请
		PermissionRequester.onPendingResult(this, requestCode, permissions, grantResults);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// 从选图页或相机返回而没有选图时不再收听，免得别的页面选的图被当成头像；
		// 相机的结果在 onRestart 之后、onResume 之前才到，故到随后的 onResume 再移除
		restarted = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only a resume that follows onRestart drops the listener; the first resume after creation
		// leaves it alone.
		if (restarted) {
			restarted = false;
			CameraLauncher.getInstance().removeListener(this);
		}
	}

	final void showSdkDialog() {
		// Account switching goes to DialogManager's exit-account dialog; this page only supplies
		// the context.
		DialogManager.getInstance().showExitAccountDialog(mContext);
	}

	@Override
	protected int getRootId() {
		return R.id.c4197_lion_activity_syvitec_my_center;
	}

	@Override
	protected void loadData(Context context) {
		// Each call, whether from reload, retry or a dispatcher callback, posts a new
		// UserProfileRequest whose result goes to UserInfoCallback.
		super.loadData(context);
		// 请求用户信息
		UserProfileRequest request = new UserProfileRequest(mContext, new UserInfoCallback(this));
		request.postRequest();
	}

	/**
	 * 更新用户手机号码
	 * 
	 * @param phone
	 */
	protected void updatePhone2(String phone, boolean updateLong) {
		// The cached profile's phone changes only when a profile exists and the number is
		// non-empty. With updateLong true the SDK gets the value as given, even when it is empty.
		if (userInfo != null && !TextUtils.isEmpty(phone)) {
			userInfo.phone = phone;
		}
		if (updateLong) {
			SDK.getInstance().updatePhone(phone);
		}
	}

	/**
	 * 绑定用户数据
	 * 
	 * @param profile
	 */
	protected void bindUserInfo(UserCenterProfile profile) {
		// 设置头像
		ImageUtils.displayImage(profile.icon, avatarView, ImageUtils.getDisplayOptions(R.drawable.c4197_lion_user_avatar));

		// 设置用户昵称
		if (!TextUtils.isEmpty(profile.nickName)) {
			// A null or empty nickname leaves the view's previous text in place.
			nickNameView.setText(profile.nickName);
		}

		// 设置当前玩的游戏
		subsidiaryNameView.setText(getString(R.string.c4197_lion_text_subsidiary, SDK.getInstance().getCurrentSubsidiaryName()));

		// 设置实名认证状态
		EntityAuthBean entityAuthBean = SDK.getInstance().getEntityAuthBean();
		// 去实名
		authStatusEditView.setOnClickListener(new AuthClick(this));
		// Status strings must match these literals exactly. Any other value, including null, falls
		// into the not-authenticated branch. The fail and not-authenticated branches keep the
		// AuthClick set above, while success with allowChange replaces it with AntiAddictClick.
		if ("auth_ing".equals(entityAuthBean.userAuthStatus)) {
			authItemView.setText("认证中");
			authStatusEditView.setVisibility(View.GONE);
		} else if ("auth_sucess_adult".equals(entityAuthBean.userAuthStatus) || "auth_sucess_teenage".equals(entityAuthBean.userAuthStatus)) {
			authItemView.setText("认证成功");
			authStatusEditView.setText(R.string.c4197_lion_text_user_center_re_auth);
			// 设置按钮状态
			authStatusEditView.setVisibility(entityAuthBean.allowChange ? View.VISIBLE : View.GONE);
			// Visibility is read back right after being set, so this holds exactly when
			// allowChange is true.
			if (authStatusEditView.getVisibility() == View.VISIBLE) {
				// 重新认证
				authStatusEditView.setOnClickListener(new AntiAddictClick(this));
			}
		} else if ("auth_fail".equals(entityAuthBean.userAuthStatus)) {
			authItemView.setText("认证失败");
			authStatusEditView.setText("去实名");
			authStatusEditView.setVisibility(View.VISIBLE);
		} else {// 未认证
			authItemView.setText("未认证");
			authStatusEditView.setText("去实名");
			authStatusEditView.setVisibility(View.VISIBLE);
		}

		// The item click gets the bean read at the start of this bind, not one fetched at click
		// time.
		authItemView.setOnClickListener(new AuthStatusClick(this, entityAuthBean));
	}

	/**
	 * 打开认证弹窗
	 */
	protected void openAuthPage() {
		EntityAuthBean mEntityData = SDK.getInstance().getEntityAuthBean();
		// 海外用户且状态既非未认证也非认证失败时，打开海外认证页面
		if (mEntityData.overseas && !"no_auth".equals(mEntityData.userAuthStatus) && !"auth_fail".equals(mEntityData.userAuthStatus)) {
			AntiAddictionLauncher.startOverseasAuth(this);
		} else {
			AntiAddictionLauncher.startAuth(this);
		}
	}

	@Override
	protected void releaseViews() {
		// Undoes every registration made in initViews plus any CameraLauncher listener still
		// pending.
		CameraLauncher.getInstance().removeListener(this);
		ApplyStateManager.getInstance().unregister(this);
		AccountRefresher.getInstance().unregister(this);
		AuthStatusDispatcher.getInstance().unregister(this);
		LogoutDispatcher.getInstance().unregister(this);
		SubsidiaryManager.getInstance().unregister(this);
		AccountStateManager.getInstance().unregister(this);
		UserInfoManager.getInstance().unregister(this);
	}

	/*****************************
	 * ActionBar菜单
	 **********************************/
	@Override
	public void addActionbarMenus() {
		super.addActionbarMenus();
		// 刷新按钮
		ActionbarMenuTextView refreshMenu = (ActionbarMenuTextView) ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_actionbar_menu_text);
		// onMenuAction compares against this id to trigger reload.
		refreshMenu.setMenuItemId(R.id.c4197_lion_layout_actionbar_menu_text);
		refreshMenu.setText("刷新");
		addMenuItem(refreshMenu);
	}

	@Override
	public void onMenuAction(int command) {
		super.onMenuAction(command);
		// Other command ids are handled only by the superclass call above.
		if (command == R.id.c4197_lion_layout_actionbar_menu_text) {
			reload();
		}
	}

	final void reload() {
		loadData(mContext);
	}

	@Override
	public void close() {
		finish();
	}

	public void onRetryRequested() {
		loadData(mContext);
	}

	@Override
	public void updateAction() {
		loadData(mContext);
	}

	@Override
	public void onComplete() {
		finish();
	}

	@Override
	public void onChoice(AccountInfo bean) {
		finish();
	}

	/**
	 * Cancelling does nothing here; the page stays open.
	 */
	@Override
	public void onCancel() {

	}

	@Override
	public void onSubsidiaryChanged(AccountInfo bean) {
		// The null check keeps this callback harmless if it arrives before the view is bound.
		if (subsidiaryNameView != null) {
			subsidiaryNameView.setText(getString(R.string.c4197_lion_text_subsidiary, SDK.getInstance().getCurrentSubsidiaryName()));
		}
	}

	@Override
	public void onReloadRequested() {
		reload();
	}

	@Override
	public void onRefreshRequested() {
		reload();
	}
}
