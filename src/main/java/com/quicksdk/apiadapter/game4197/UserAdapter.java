/*
 * Connects the channel SDK's login, logout and role reporting to QuickSDK's user notifiers. login
 * registers a logout listener and then starts the SDK login. On success it stores the adult flag
 * and age in ExtendAdapter, and loginSuccessed builds a UserInfo and passes it with the login
 * notifier to Connect. userInfo holds the current user until the logout callback clears it, and
 * needAutoLogin decides whether the next login asks the SDK to auto-login. setGameRoleInfo
 * converts QuickSDK role data into a PlayUserInfo and submits it.
 */
package com.quicksdk.apiadapter.game4197;

import android.app.Activity;
import android.util.Log;

import com.syvitec.bean.PlayUserInfo;
import com.c4197.syvitec.sdk.SyviTecSdk;
import com.c4197.syvitec.utils.AgeUtils;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkLogoutListener;
import com.c4197.ccsdk.SdkUser;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

public class UserAdapter implements IUserAdapter {

	private String tag = ActivityAdapter.TAG; // tag标签
	private UserInfo userInfo; // 用户信息类
	/**
	 * True at start and after each successful login; the logout callback sets it false, so only
	 * the next login call passes false to the SDK.
	 */
	private boolean needAutoLogin =true;
	public UserAdapter() {
		userInfo = null;
	}

	@Override public void login(final Activity activity) {
		Log.d(tag, "login");
		try {
			// Registered again on each login call, before the SDK login starts; it captures this
			// call's activity for dismissFloating.
			SyviTecSdk.getInstance().setOnLoginOutListener(new SdkLogoutListener() {
				@Override
				public void onLoginOut() {
					// 注销登录回调，下次登录不再自动登录
					needAutoLogin =false;
					// The floating view is hidden before logoutSuccessed clears userInfo and
					// notifies QuickSDK.
					SyviTecSdk.getInstance().dismissFloating(activity);
					logoutSuccessed();
				}
			});
			SyviTecSdk.getInstance().login(activity, needAutoLogin, new SdkLoginListener() {
				@Override public void onLoginSuccess(SdkUser sdkUser) {
					// Restores auto-login after any successful login, including one that follows a
					// logout.
					needAutoLogin =true;
					SyviTecSdk.getInstance().showFloating(activity);
					// The authenticated flag is passed through unchanged as the adult flag.
					boolean if_adult = sdkUser.isAuthenticated();
					String birthday = sdkUser.getBirthday();
					Log.d(tag, "authenticated====" + if_adult);
					Log.d(tag, "birthday====" + birthday);
					boolean adultChannel = if_adult;
					int ageChannel= 0;
					try {
						// Exceptions of any type are swallowed here, so an unusable birthday never
						// stops the login from completing.
						ageChannel = AgeUtils.getAgeFromBirthTime(birthday);
					}catch (Exception e){
						// 生日无法解析时年龄保持为0
					}
					// Both values are stored in ExtendAdapter before loginSuccessed hands the user
					// to Connect.
					ExtendAdapter.getInstance().setAdultChannel(adultChannel);
					ExtendAdapter.getInstance().setAgeChannel(ageChannel);
					// Takes uid, userName and token from the SdkUser fields.
					loginSuccessed(activity, sdkUser.uid, sdkUser.userName, sdkUser.token);
				}

				@Override public void onLoginFail(String s) {
					loginFailed(s);
				}

				@Override public void onLoginCancel() {
					loginCanceled();
				}
			});
		} catch (Exception ex) {
			// 上传异常堆栈信息，便于统计分析
			ExCollector.reportError(ex, ExNode.LOGIN);
			// Only exceptions thrown before the SDK login call returns land here; they are
			// reported under LOGIN and then as a login failure.
			loginFailed(ex);
		}
	}

	@Override public void logout(Activity activity) {

		Log.d(tag, "logout");
		try {
			// Only starts the SDK logout. Success is reported through the listener registered in
			// login, so this method itself never calls logoutSuccessed.
			SyviTecSdk.getInstance().logout(activity);

		} catch (Exception ex) {
			// 上传异常堆栈信息，便于统计分析
			ExCollector.reportError(ex, ExNode.LOGOUT);
			logoutFailed(ex);
		}
	}

	@Override public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean createRole) {

		Log.d(tag, "setGameRoleInfo");
		CheckGameRoleInfo.setGameRoleInfo(roleInfo);
		PlayUserInfo playUserInfo = new PlayUserInfo();
		// A new role uses data type 2 and any other update uses 4; the channel SDK receives this
		// value in the submitted PlayUserInfo.
		if (createRole){
			playUserInfo.setDataType(2);
		}else {
			playUserInfo.setDataType(4);
		}
		// No try block here: a non-numeric server ID, level or create time throws
		// NumberFormatException to the caller.
		playUserInfo.setServerID(Integer.valueOf(roleInfo.getServerID()));
		playUserInfo.setServerName(roleInfo.getServerName());
        roleInfo.getRoleCreateTime();
		// Unlike pay, which uses the current time, this parses the role's own create time as a
		// long.
		playUserInfo.setRoleCreateTime(Long.valueOf(roleInfo.getRoleCreateTime()));
		// Gender is always 1 and level-up time is the current time, whatever roleInfo holds.
		playUserInfo.setRoleGender(1);
		playUserInfo.setRoleID(roleInfo.getGameRoleID());
		playUserInfo.setRoleLevel(Integer.valueOf(roleInfo.getGameRoleLevel()));
		playUserInfo.setRoleLevelUpTime(System.currentTimeMillis());
		playUserInfo.setRoleName(roleInfo.getGameRoleName());
		playUserInfo.setVip(roleInfo.getVipLevel());
		SyviTecSdk.getInstance().submitExtraData(playUserInfo);
	}

	/**
	 * Null before the first successful login and after a logout callback.
	 */
	@Override public UserInfo getUserInfo(Activity activity) {
		// 返回用户信息类
		return userInfo;
	}

	/**
	 * 登录成功
	 *
	 * @param activity
	 * @param uid
	 * @param userName
	 * @param token
	 */
	public void loginSuccessed(Activity activity, String uid, String userName, String token) {
		Log.d(tag, "login successed");
		// A new UserInfo replaces any previous one before Connect receives it together with the
		// login notifier.
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getLoginNotifier());
	}

	/**
	 * 登录失败
	 *
	 * @param ex
	 */
	public void loginFailed(Throwable ex) {
		Log.e(tag, "login failed");
		SdkAdapter.printThrowableInfo(ex);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onFailed(ex.getMessage(), "");
		}
	}

	/**
	 * 登录失败
	 *
	 * @param content
	 */
	public void loginFailed(String content) {
		Log.e(tag, "login failed content：" + content);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onFailed(content == null ? "" : content, "");
		}
	}

	/**
	 * 登录取消
	 */
	public void loginCanceled() {
		Log.d(tag, "login canceled");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}

	/**
	 * 切换账号成功
	 *
	 * @param activity
	 * @param uid
	 * @param userName
	 * @param token
	 */
	public void switchAccountSuccessed(Activity activity, String uid, String userName, String token) {
		// Same steps as loginSuccessed, but the result goes through the switch-account notifier.
		Log.d(tag, "switchAccount successed");
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getSwitchAccountNotifier());
	}

	/**
	 * 切换账号失败
	 *
	 * @param content
	 */
	public void switchAccountFailed(String content) {
		Log.e(tag, "switchAccount failed content：" + content);
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(content == null ? "" : content, "");
		}
	}

	/**
	 * 切换账号取消
	 */
	public void switchAccountCanceled() {
		Log.d(tag, "switchAccount canceled");
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}

	/**
	 * userInfo重置为空
	 */
	public void logoutSuccessed() {
		Log.d(tag, "logout successed");
		// Cleared before notifying, so a getUserInfo call made from the logout notifier already
		// returns null.
		userInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	/**
	 * 注销失败
	 *
	 * @param ex
	 */
	public void logoutFailed(Throwable ex) {
		Log.e(tag, "logout failed");
		SdkAdapter.printThrowableInfo(ex);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onFailed(ex.getMessage(), "");
		}
	}

	/**
	 * 注销失败
	 *
	 * @param content
	 */
	public void logoutFailed(String content) {
		Log.e(tag, "logout failed content：" + content);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onFailed(content == null ? "" : content, "");
		}
	}

	/**
	 * Holder class: created on first use, one instance shared by all callers.
	 */
	public static UserAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	private static class AdapterHolder {
		private static UserAdapter adapter = new UserAdapter();
	}
}
