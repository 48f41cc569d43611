/*
 * Runs channel SDK start-up and exit for QuickSDK and reports the outcomes to the init and exit
 * notifiers. init calls onCreate and then shows the privacy agreement. Only after the player
 * agrees does it apply the data-collection switches from AppConfig, initialize the SDK and request
 * permissions, and the permission result decides whether init succeeds or fails. Declining is
 * reported as an exit success. exit delegates to the SDK exit flow. printThrowableInfo is shared
 * with the other adapters for logging stack traces.
 */
package com.quicksdk.apiadapter.game4197;

import android.app.Activity;
import android.util.Log;

import com.c4197.syvitec.config.SyviTecCollectionControl;
import com.c4197.syvitec.sdk.SyviTecSdk;
import com.c4197.ccsdk.OnPermissionsListener;
import com.c4197.ccsdk.OnPrivacyAgreementListener;
import com.c4197.ccsdk.SdkExitAppListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

	private static String TAG = ActivityAdapter.TAG; // tag标签
	/**
	 * Never reassigned in this class, so isShowExitDialog always returns true.
	 */
	private boolean channelHasExitDialog = true; // SDK退出时渠道是否提供退出提示框

	@Override public void init(final Activity activity) {
		Log.i(TAG, "onCreate");
		// Called before the privacy dialog on every init, regardless of the player's answer.
		SyviTecSdk.getInstance().onCreate(activity);
		Log.d(TAG, "init");
		try {
			SyviTecSdk.getInstance().showDlgPrivacyAgreement(activity, new OnPrivacyAgreementListener() {
				@Override public void onAgree() {
					//SDK初始化
					String get_imei = AppConfig.getInstance().getConfigValue("get_imei");
					String get_mac = AppConfig.getInstance().getConfigValue("get_mac");
					Log.d(TAG, "onCreate: get_imei == " + get_imei);
					Log.d(TAG, "onCreate: get_mac == " + get_mac);
					// Both switches are set before SyviTecSdk init runs.
					SyviTecCollectionControl.setCollectionImeiAndImsiEnable(Boolean.valueOf(get_imei));
					SyviTecCollectionControl.setCollectionMacEnable(Boolean.valueOf(get_mac));
					SyviTecSdk.getInstance().init(activity);
					// The init result waits for this listener: onSuccess reports init success, and
					// onFail and onCancel both report init failure with "no Permission".
					SyviTecSdk.getInstance().requestPermission(2000, new OnPermissionsListener() {
						@Override public void onSuccess(int i) {
							initSuccessed();
						}

						@Override public void onFail(int i) {
							initFailed("no Permission");
						}

						@Override public void onCancel() {
							initFailed("no Permission");
						}

						@Override public boolean onShowTipDialog() {
							return true;
						}

						@Override
						public String getPermissionTip() {
							return null;
						}
					});
				}
				@Override public void onDisagree() {
					// Declining goes to the exit notifier, so the init notifier receives no result
					// on this path.
					exitSuccessed();
				}
			});
		} catch (Exception ex) {
			// 上传异常堆栈信息，便于统计分析
			ExCollector.reportError(ex, ExNode.INIT);
			// The exception is reported to ExCollector under INIT and then passed to the init
			// notifier as its message.
			initFailed(ex);
		}
	}

	@Override public void checkUpdate(Activity activity) {
	}

	@Override public void exit(final Activity activity) {
		Log.d(TAG, "exit");
		try {
			// Exit success is reported from the SDK callback. The catch below also reports
			// success, so a throwing exitApp still lets the game exit.
			SyviTecSdk.getInstance().exitApp(activity, true, new SdkExitAppListener() {

				@Override public void onExitApp() {
					exitSuccessed();
				}
			});
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.EXIT);
			Log.e(TAG, "ex " + ex.toString());
			exitSuccessed();
		}
	}

	@Override public boolean isShowExitDialog() {
		return channelHasExitDialog;
	}

	@Override public String getSdkSubVersion() {
		// SDK子版本号
		return "1";
	}

	@Override public String getChannelSdkVersion() {
		// 渠道SDK版本号
		return "1.0.6";
	}

	/**
	 * 初始化成功
	 */
	public void initSuccessed() {
		Log.d(TAG, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	/**
	 * 初始化失败
	 *
	 * @param ex
	 */
	public void initFailed(Throwable ex) {
		Log.e(TAG, "init failed");
		printThrowableInfo(ex);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			// ex must be non-null; a null getMessage() is forwarded as is, unlike the String
			// overload, which replaces null with "".
			QuickSDK.getInstance().getInitNotifier().onFailed(ex.getMessage(), "");
		}
	}

	/**
	 * 初始化失败
	 *
	 * @param content
	 */
	public void initFailed(String content) {
		Log.e(TAG, "init failed:" + content);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onFailed(content == null ? "" : content, "");
		}
	}

	/**
	 * 退出游戏
	 */
	public void exitSuccessed() {
		Log.d(TAG, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	/**
	 * 退出失败
	 */
	public void exitFailed(Throwable ex) {
		Log.e(TAG, "exit failed");
		printThrowableInfo(ex);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(ex.getMessage(), "");
		}
	}

	/**
	 * 退出失败
	 * 
	 * @param content
	 */
	public void exitFailed(String content) {
		Log.e(TAG, "exit failed :" + content);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(content == null ? "" : content, "");
		}
	}

	/**
	 * 打印异常堆栈信息
	 *
	 * @param ex
	 */
	public static void printThrowableInfo(Throwable ex) {
		// Prints the stack trace into a StringWriter so the whole trace goes out as one Log.e
		// entry between begin and end markers; ex must be non-null.
		Log.e(TAG, "====printThrowableInfo begin====");
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		ex.printStackTrace(printWriter);
		Log.e(TAG, stringWriter.toString());
		Log.e(TAG, "====printThrowableInfo end====");
	}

	/**
	 * Same holder pattern as the other adapters: created on first use, one instance for all
	 * callers.
	 */
	public static SdkAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	private static class AdapterHolder {
		private static SdkAdapter adapter = new SdkAdapter();
	}

}
