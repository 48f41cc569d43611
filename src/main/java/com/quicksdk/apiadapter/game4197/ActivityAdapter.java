package com.quicksdk.apiadapter.game4197;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.c4197.syvitec.sdk.SyviTecSdk;
import com.quicksdk.apiadapter.IActivityAdapter;

/**
 * 把游戏 Application 与 Activity 的调用转给 SyviTecSdk
 */
public class ActivityAdapter implements IActivityAdapter {

	public static final String TAG = "channel.game4197";

	@Override public void onApplicationInit(Context base, Application application) {
		Log.d(TAG, "onApplicationInit");
		SyviTecSdk.getInstance().attachBaseContext(application, base);
		SyviTecSdk.getInstance().onCreate(application);
	}

	@Override public void onCreate(Activity activity) {
		SyviTecSdk.getInstance().onCreate(activity);
	}

	@Override public void onStart(Activity activity) {
		SyviTecSdk.getInstance().onStart(activity);
	}

	@Override public void onRestart(Activity activity) {
		SyviTecSdk.getInstance().onRestart(activity);
	}

	@Override public void onResume(Activity activity) {
		SyviTecSdk.getInstance().onResume(activity);
	}

	@Override public void onPause(Activity activity) {
		SyviTecSdk.getInstance().onPause(activity);
	}

	@Override public void onStop(Activity activity) {
		SyviTecSdk.getInstance().onStop(activity);
	}

	@Override public void onDestroy(Activity activity) {
		SyviTecSdk.getInstance().onDestroy(activity);
	}

	@Override public void onNewIntent(Activity activity, Intent intent) {
		SyviTecSdk.getInstance().handleIntent(activity, intent);
	}

	@Override public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		SyviTecSdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		SyviTecSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override public void onConfigurationChanged(Activity activity, Configuration newConfig) {
		SyviTecSdk.getInstance().onConfigurationChanged(newConfig);
	}

	public static ActivityAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	private static class AdapterHolder {
		private static ActivityAdapter adapter = new ActivityAdapter();
	}
}
