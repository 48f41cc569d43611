/*
 * Exposes a lazily created singleton that implements SdkInterface; nearly every public method
 * passes its arguments unchanged to SDK.getInstance(). Before the Application-level delegates run,
 * onCreate(Application) and attachBaseContext call setRPath. It loads the first class found from a
 * list of names, overwrites static int fields of that class's nested classes with identifiers
 * looked up in the app's resources, then hands a name string to SDK.setName. submitExtraData and
 * pay4OLGame also write the PlayUserInfo fields to the log. killApp drops the singleton, so the
 * next getInstance call starts with default flags.
 */
package com.c4197.syvitec.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.syvitec.bean.PlayUserInfo;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.ccsdk.OnPermissionsListener;
import com.c4197.ccsdk.OnPrivacyAgreementListener;
import com.c4197.ccsdk.SdkAuthenticationListener;
import com.c4197.ccsdk.SdkAuthenticationSuccessListener;
import com.c4197.ccsdk.SdkChoiceSubsidiaryListener;
import com.c4197.ccsdk.SdkExitAppListener;
import com.c4197.ccsdk.SdkInterface;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkLogoutListener;
import com.c4197.ccsdk.SdkPayListener;
import com.c4197.ccsdk.SdkUnderageLogoutOrKillAppListener;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;

/**
 * 对接第三方渠道的SDK
 * 
 */
public class SyviTecSdk implements SdkInterface {

	/**
	 * Tag passed to LogUtils by every log call in this class, including the static Log helper.
	 */
	private static final String TAG = "CCPaySdk4197";// 日志前缀
	/**
	 * Assigned only in setRPath, so it stays null until onCreate(Application) or attachBaseContext
	 * has run.
	 */
	private Context mContext;
	/**
	 * Created on the first getInstance call and cleared by killApp.
	 */
	private static SyviTecSdk mIns;
	/**
	 * When false, setRPath leaves field values untouched but still reads the name string; it only
	 * has an effect if set before the Application callbacks run.
	 */
	private boolean mUserReflect = true;// 是否使用资源替换

	/**
	 * Only stored and returned here; nothing else in this class reads it.
	 */
	private boolean mIsNotPay = false;// 是否不需要支付

	/**
	 * Private, so the only way to get an instance is getInstance.
	 */
	private SyviTecSdk() {
	}

	/**
	 * 获得实例
	 */
	public static synchronized SyviTecSdk getInstance() {
		// Created lazily under the class lock, so concurrent first calls share one instance until
		// killApp clears it.
		if (mIns == null) {
			mIns = new SyviTecSdk();
		}
		return mIns;
	}

	/**
	 * 设置是否使用资源替换，默认true
	 * 
	 * @param userReflect
	 *            是否使用资源替换
	 */
	public void setUserReflect(boolean userReflect) {
		LogUtils.log(TAG, "setUserReflect userReflect:" + userReflect);
		mUserReflect = userReflect;
	}

	/**
	 * 获取是否不需要支付
	 */
	public boolean isNotPay() {
		return mIsNotPay;
	}

	/**
	 * 设置是否不需要支付
	 */
	public void setNotPay(boolean isNotPay) {
		mIsNotPay = isNotPay;
	}

	/**
	 * 通过反射设置R的路径并进行资源替换，分别获取SDK包名或各个渠道包名的资源，
	 * 
	 * @param application
	 */
	private void setRPath(Application application) {
		Log("setRPath >>>>>>>>>>>>>>> ");
		mContext = application;

		// Identifiers are searched in the application's own package, so matching resources defined
		// there replace the compiled values.
		String path = application.getPackageName();
		LogUtils.log(TAG, "setRPath path:" + path);
		Class<?> cls = null;
		// Candidate classes are tried in order and the first one that loads wins; a missing class
		// only prints its stack trace.
		try {
			cls = Class.forName("com.c4197.pay.sdk.lion.R");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		if (cls == null) {
			try {
				cls = Class.forName("com.c4197.syvitec.single.R");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (cls == null) {
			try {
				cls = Class.forName("com.c4197.syvitec.single.R");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (cls == null) {
			try {
				cls = Class.forName("com.c4197.ccsdkbase.R");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		LogUtils.log(TAG, "mUserReflect:" + mUserReflect);
		// Rewriting needs both a loaded class and the flag; otherwise the compiled field values
		// stay as they are.
		if (cls != null && mUserReflect) {
			LogUtils.log(TAG, "cls:" + cls.getName());
			// Fallback for an empty package name; mContext is the same application here.
			if (TextUtils.isEmpty(path)) {
				path = mContext.getPackageName();
			}
			// One try block covers both loops, so the first exception ends the scan for all
			// remaining fields and nested classes.
			try {
				for (Class<?> declaredCls : cls.getDeclaredClasses()) {
					LogUtils.log(TAG, "declaredCls:" + declaredCls.getName());
					for (Field f : declaredCls.getDeclaredFields()) {
						LogUtils.log(TAG, "field:" + f.getName());
						f.setAccessible(true);
						// Looks up a resource named after the field, with the nested class's
						// simple name as its type. For example, field icon inside nested class
						// drawable is looked up as drawable/icon in path.
						int id = mContext.getResources().getIdentifier(f.getName(),
								declaredCls.getSimpleName(), path);
						// getIdentifier returns 0 when nothing matches, so unmatched fields keep
						// their value. Passing the nested Class as the target only works for
						// static int fields; any other field throws and stops the scan.
						if (id != 0) {
							f.setInt(declaredCls, id);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.log(TAG, e.toString());
			}
		}
		// Runs whether or not any field was rewritten, and reads the name through the compiled
		// reference.
		String name = mContext.getString(com.c4197.ccsdkbase.R.string.c4197_lion_text_sdk_name);
		LogUtils.log(TAG, "SDK name:" + name);
		SDK.setName(name);
	}

	/**
	 * Builds one string from the stack trace of ex plus the trace of each cause, or returns the
	 * empty string if writing fails.
	 */
	private String throwable2String(Throwable ex) {
		String result = "";
		try {
			StringWriter writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			ex.printStackTrace(printWriter);
			Throwable cause = ex.getCause();
			// Walks the cause chain until getCause returns null, printing each cause after the
			// outer trace.
			while (cause != null) {
				cause.printStackTrace(printWriter);
				cause = cause.getCause();
			}
			printWriter.close();
			result = writer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * The key is stored in the SDK instance, not in this class.
	 */
	public void setDeveloper_key(String key) {
		SDK.getInstance().setDeveloper_key(key);
	}

	public void setAppId(int appId) {
		SDK.getInstance().setAppId(appId);
	}

	/**
	 * 第三方渠道在Application的onCreate方法中需要调用，从而进行初始化SDK
	 * 
	 * @param application
	 */
	public void onCreate(Application application) {
		Log("Application onCreate >>>>>>>>>>>>>>> ");
		// setRPath runs before initApplication, so the rewritten fields and the name are set
		// before the delegate starts.
		setRPath(application);
		SDK.getInstance().initApplication(application);
	}

	/**
	 * 第三方渠道在Application的attachBaseContext方法中需要调用
	 * 
	 * @param application
	 * @param base
	 */
	public void attachBaseContext(Application application, Context base) {
		Log("attachBaseContext >>>>>>>>>>>>>>> ");
		// Also runs setRPath, so whichever Application callback comes first sets up the fields;
		// when both run, the scan runs twice.
		setRPath(application);
		SDK.getInstance().attachBaseContext(application, base);
	}

	/**
	 * 第三方渠道在Application的onConfigurationChanged方法中需要调用
	 * 
	 * @param application
	 * @param newConfig
	 */
	public void onConfigurationChanged(Application application, Configuration newConfig) {
		Log("onConfigurationChanged >>>>>>>>>>>>>>> ");
		// Unlike the other two Application callbacks, this one does not call setRPath.
		SDK.getInstance().onConfigurationChanged(application, newConfig);
	}

	public void onTerminate() {
		Log("onTerminate >>>>>>>>>>>>>>> ");
		SDK.getInstance().onTerminate();
	}

	@Override
	public void login(Activity activity, boolean canControlLoginPageOpen, SdkLoginListener sll) {
		Log("login >>>>>>>>>>>>>>> ");
		// Whether the login page can be opened, and the result callback, are both left to the
		// delegate.
		SDK.getInstance().login(activity, canControlLoginPageOpen, sll);
	}

	/**
	 * 设置用户的游戏id
	 * 
	 * @param activity
	 *            当前Activity
	 * @param uid
	 *            用户的游戏id
	 * @param sll
	 *            登录回调
	 */
	public void setGameUserId(final Activity activity, String uid, SdkLoginListener sll) {
		SDK.getInstance().setGameUserId(activity, uid, sll);
	}

	/**
	 * 第三方渠道提供账号退出接口
	 * 
	 * @param activity
	 */
	@Override
	public void logout(Activity activity) {
		Log("logout >>>>>>>>>>>>>>> ");
		SDK.getInstance().logout(activity);
	}

	/**
	 * 游戏是否已经登录SDK
	 * 
	 * @return 返回结果，
	 */
	@Override
	public boolean isLogin() {
		return SDK.getInstance().isLogin();
	}

	/**
	 * 设置账号退出回调
	 * 
	 * @param logoutListener
	 */
	@Override
	public void setOnLoginOutListener(SdkLogoutListener logoutListener) {
		Log("setOnLoginOutListener >>>>>>>>>>>>>>> ");
		SDK.getInstance().setOnLoginOutListener(logoutListener);
	}

	/**
	 * 游戏需在Activity的OnCreate方法中调用
	 * 
	 * @param activity
	 */
	@Override
	public void onCreate(Activity activity) {
		Log("onCreate >>>>>>>>>>>>>>> ");
		// Like the other Activity lifecycle methods below, this only logs and forwards.
		SDK.getInstance().onCreate(activity);
	}

	/**
	 * 游戏需在Activity的OnResume方法中调用
	 * 
	 * @param activity
	 */
	@Override
	public void onResume(Activity activity) {
		Log("onResume >>>>>>>>>>>>>>> ");
		SDK.getInstance().onResume(activity);
	}

	/**
	 * 游戏需在Activity的OnPause方法中调用
	 * 
	 * @param activity
	 */
	@Override
	public void onPause(Activity activity) {
		Log("onPause >>>>>>>>>>>>>>> ");
		SDK.getInstance().onPause(activity);
	}

	/**
	 * 游戏需在Activity的onStart方法中调用
	 * 
	 * @param activity
	 */
	@Override
	public void onStart(Activity activity) {
		Log("onStart >>>>>>>>>>>>>>> ");
		SDK.getInstance().onStart(activity);
	}

	/**
	 * 游戏需在Activity的onStop方法中调用
	 * 
	 * @param activity
	 */
	@Override
	public void onStop(Activity activity) {
		Log("onStop >>>>>>>>>>>>>>> ");
		SDK.getInstance().onStop(activity);
	}

	/**
	 * 游戏需在Activity的onDestroy方法中调用
	 * 
	 * @param activity
	 */
	@Override
	public void onDestroy(Activity activity) {
		Log("onDestroy >>>>>>>>>>>>>>> ");
		SDK.getInstance().onDestroy(activity);
	}

	/**
	 * 游戏需在Activity的onRestart方法中调用
	 * 
	 * @param activity
	 */
	@Override
	public void onRestart(Activity activity) {
		Log("onRestart >>>>>>>>>>>>>>> ");
		SDK.getInstance().onRestart(activity);
	}

	/**
	 * 游戏需在Activity的onNewIntent方法中调用
	 * 
	 * @param activity
	 */
	@Override
	public void handleIntent(Activity activity, Intent intent) {
		Log("handleIntent >>>>>>>>>>>>>>> ");
		SDK.getInstance().handleIntent(activity, intent);
	}

	/**
	 * 游戏需在Activity的onActivityResult方法中调用
	 * 
	 * @param activity
	 */
	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// Forwarded without a log line, as are the other methods that do not call Log.
		SDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	/**
	 * 游戏需在Activity的onConfigurationChanged方法中调用
	 * 
	 * @param configuration
	 */
	@Override
	public void onConfigurationChanged(Configuration configuration) {
		SDK.getInstance().onConfigurationChanged(configuration);
	}

	/**
	 * 当游戏调用exit方法以退出时，游戏可以在这个方法里实现“退出确认”等功能。
	 * 
	 * @param activity
	 *            游戏当前的Activity
	 * @param isNeedHideFloatGreenDotBtn
	 *            是否需要隐藏悬浮绿点按钮
	 * @param sfc
	 */
	@Override
	public void exitApp(Activity activity, boolean isNeedHideFloatGreenDotBtn, SdkExitAppListener sfc) {
		SDK.getInstance().exitApp(activity, isNeedHideFloatGreenDotBtn, sfc);
	}

	/**
	 * 显示悬浮绿点按钮
	 * 
	 * @param activity
	 *            游戏当前的Activity
	 */
	@Override
	public void showFloating(Activity activity) {
		SDK.getInstance().showFloating(activity);
	}

	/**
	 * 隐藏悬浮绿点按钮
	 * 
	 * @param context
	 */
	@Override
	public void dismissFloating(Context context) {
		SDK.getInstance().dismissFloating(context);
	}

	/**
	 * 显示悬浮绿点内容
	 */
	@Override
	public void showFloatingContentView() {
		SDK.getInstance().showFloatingContentView();
	}

	/**
	 * 隐藏悬浮绿点内容
	 */
	@Override
	public void hideFloatingContentView() {
		SDK.getInstance().hideFloatingContentView();
	}

	/**
	 * 该方法代表此游戏完全退出
	 * 
	 * @param activity
	 */
	@Override
	public void killApp(Activity activity) {
		// Clearing the singleton first means the next getInstance builds a new instance with
		// mUserReflect true and mIsNotPay false. The delegate is still reached through SDK's own
		// getInstance.
		mIns = null;
		SDK.getInstance().killApp(activity);
	}

	/**
	 * 设置横竖屏
	 * 
	 * @param index
	 */
	@Override
	public void setRequestOrientation(int index) {
		SDK.getInstance().setRequestOrientation(index);
	}

	@Override
	public void submitExtraData(PlayUserInfo playUserInfo) {
		SDK.getInstance().submitExtraData(playUserInfo);
		// Logged after forwarding with no fixed title, so the title comes from the data type.
		printPlayUserInfo(playUserInfo, null);
	}

	/** 打印PlayUserInfo */
	private void printPlayUserInfo(PlayUserInfo playUserInfo, String title) {
		// A null info is skipped, so nothing is logged.
		if (playUserInfo != null) {
			if (TextUtils.isEmpty(title)) {
				// Data types 1 to 8 map to the titles below; for example, 3 gives the enter-game
				// title. Any other value leaves title null, and string concatenation prints null
				// in both separator lines.
				switch (playUserInfo.getDataType()) {
				case 1:// 选择服务器
					title = "选择服务器";
					break;
				case 2:// 创建角色
					title = "创建角色";
					break;
				case 3:// 进入游戏
					title = "进入游戏";
					break;
				case 4:// 等级提升
					title = "等级提升";
					break;
				case 5:// 退出游戏
					title = "退出游戏";
					break;
				case 6:// 进入副本
					title = "进入副本";
					break;
				case 7:// 退出副本
					title = "退出副本";
					break;
				case 8:// VIP等级升级
					title = "VIP等级升级";
					break;
				default:
					break;
				}
			}
			Log("");
			Log("");
			Log("-------------------------------" + title + "-----------------------------------");
			Log("服务器ID                        " + playUserInfo.getServerID());
			Log("服务器名称                       " + playUserInfo.getServerName());
			Log("角色ID                          " + playUserInfo.getRoleID());
			Log("角色名称                         " + playUserInfo.getRoleName());
			Log("帮会                            " + playUserInfo.getPartyName());
			Log("角色等级                         " + playUserInfo.getRoleLevel());
			Log("角色VIP                         " + playUserInfo.getVip());
			Log("剩余元宝                         " + playUserInfo.getMoneyNum());
			// Both timestamps go through formatDate, which accepts either seconds or milliseconds.
			Log("创建时间                         " + formatDate(playUserInfo.getRoleCreateTime()));
			Log("升级时间                         " + formatDate(playUserInfo.getRoleLevelUpTime()));
			Log("-------------------------------" + title + "-----------------------------------");
			Log("");
			Log("");
		}
	}

	/**
	 * One formatter shared by all log calls; it uses the device's default time zone.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	// 秒级时间戳转换为毫秒
	private String formatDate(long datetime) {
		// Values below 10000000000 are treated as seconds and scaled to milliseconds, so 1500
		// becomes 1500000, while 20000000000 is kept as milliseconds. Zero takes the seconds
		// branch and stays 0.
		if (datetime < 10000000000l) {
			datetime *= 1000;
		}
		try {
			// The long is boxed and passed to format(Object), which accepts a Number as
			// milliseconds. If it throws, the possibly scaled raw number is returned as text
			// instead.
			return sdf.format(datetime);
		} catch (Exception e) {
			return "" + datetime;
		}
	}

	@Override
	public void init(Activity activity) {
		Log("init >>>>>>>>>>>>>>> ");
		SDK.getInstance().init(activity);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		SDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void requestPermission(String[] mPermissions, int requestCode, OnPermissionsListener opl) {
		SDK.getInstance().requestPermission(mPermissions, requestCode, opl);
	}

	@Override
	public void requestPermission(int requestCode, OnPermissionsListener opl) {
		SDK.getInstance().requestPermission(requestCode, opl);
	}

	@Override
	public void requestStoragePermission(Activity mActivity, int requestCode, OnPermissionsListener opl) {
		SDK.getInstance().requestStoragePermission(mActivity, requestCode, opl);
	}

	/**
	 * Single-game payment: no PlayUserInfo is passed and nothing is logged here.
	 */
	public void pay4SingleGame(Activity activity, String gameName, String productName, String money, String orderNo, String productDescription, SdkPayListener spl) {
		SDK.getInstance().pay4SingleGame(activity, gameName, productName, money, orderNo, productDescription, spl);
	}

	public void pay4OLGame(Activity activity, String gameName, String productName, String money, String orderNo, String productDescription, PlayUserInfo playUserInfo, SdkPayListener spl) {
		SDK.getInstance().pay4OLGame(activity, gameName, productName, money, orderNo, productDescription, playUserInfo, spl);
		// Uses the fixed payment title, so the data-type switch is skipped; logging happens after
		// the delegate call returns.
		printPlayUserInfo(playUserInfo, "支付");
	}

	@Override
	public void gotoMyWalletRecharge(Context context) {
		SDK.getInstance().gotoMyWalletRecharge(context);
	}

	@Override
	public void startUserAuthentication(Activity activity, boolean isForced, SdkAuthenticationListener sal) {
		SDK.getInstance().startUserAuthentication(activity, isForced, sal);
	}

	@Override
	public void setOnAuthenticationSuccessListener(SdkAuthenticationSuccessListener sl) {
		SDK.getInstance().setOnAuthenticationSuccessListener(sl);
	}

	@Override
	public void showDlgPrivacyAgreement(Activity activity,
			OnPrivacyAgreementListener listener) {
		// The privacy dialog and its listener are handled entirely by the delegate.
		SDK.getInstance().showDlgPrivacyAgreement(activity, listener);
		
	}

	@Override
	public void gotoWelfareGift(Context context) {
		SDK.getInstance().gotoWelfareGift(context);
	}

	@Override
	public void gotoWelfareActivity(Context context) {
		SDK.getInstance().gotoWelfareActivity(context);
	}

	@Override
	public void gotoSystemMsgActivity(Context context) {
		SDK.getInstance().gotoSystemMsgActivity(context);
	}
	
	@Override
	public void userAuthGoToPay() {
		SDK.getInstance().userAuthGoToPay();
	}

	@Override
	public void cancelGameCountDownTimer() {
		SDK.getInstance().cancelGameCountDownTimer();
		
	}

	@Override
	public void notifyUnderageLogoutOrKillApp(Activity mActivity) {
		// Forwards the activity so the delegate can act on it.
		SDK.getInstance().notifyUnderageLogoutOrKillApp(mActivity);
		
	}

	@Override
	public void setUnderageLogoutOrKillAppListener(SdkUnderageLogoutOrKillAppListener listener) {
		SDK.getInstance().setUnderageLogoutOrKillAppListener(listener);
		
	}
	/** 设置渠道帐号切换监听(已过期) */
	@Override
	@Deprecated
	public void setOnChoiceSubsidiaryListener(SdkChoiceSubsidiaryListener listener) {
		// Still forwarded even though it is marked deprecated.
		SDK.getInstance().setOnChoiceSubsidiaryListener(listener);
	}

	/** 设置是否使渠道帐号切换可以切换到非渠道帐号(已过期) */
	@Override
	@Deprecated
	public void setChangeAccountByChannel(boolean canChange) {
		// Still forwarded even though it is marked deprecated.
		SDK.getInstance().setChangeAccountByChannel(canChange);
	}
	
	/** Log日志 */
	public static final void Log(Object msg) {
		// String.valueOf turns a null message into the text null instead of throwing.
		LogUtils.log(TAG, String.valueOf(msg));
	}

}
