/*
 * Singleton wrapper around the Shanyan one-key login SDK, used for both login and phone binding.
 * init starts SDK setup, and its callback starts a phone-info prefetch. The two open methods apply
 * a UI theme and open the auth page only after that prefetch succeeded; otherwise they report an
 * empty token and retry the prefetch. Server flash-login status is cached in cachedPhoneInfo.
 * bindFlag tells refreshLoginStatus whether to push a bind result.
 */
package com.c4197.syvitec.utils.shanyan;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.c4197.syvitec.AuthEventListener;
import com.c4197.syvitec.AuthFlowListener;
import com.c4197.syvitec.AuthResultListener;
import com.syvitec.bean.FlashLoginInfo;
import com.c4197.syvitec.request.CheckFlashStatusRequest;
import com.c4197.syvitec.manager.PhoneBindManager;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.LogUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

public class ShanyanLoginHelper {
	public static ShanyanLoginHelper instance;

	Context mContext;

	/**
	 * Set by PhoneInfoCallback; openAuth will not open the page until this is true.
	 */
	boolean phoneInfoSuccess = false;
	/**
	 * Stops getPhoneInfo2 from starting a new prefetch while one is outstanding; PhoneInfoCallback
	 * clears it.
	 */
	boolean phoneInfoInProgress = false;
	/**
	 * Set by InitCallback; while true, init skips SDK setup and only re-runs the prefetch.
	 */
	boolean initSuccess = false;
	boolean phoneInfoFinished = false;
	/**
	 * Null means not fetched yet, so requestCheckFlashStatus goes to the network.
	 */
	FlashLoginInfo cachedPhoneInfo;
	/**
	 * True when the last auth page was opened for binding; only refreshLoginStatus reads it.
	 */
	private boolean bindFlag;


	private ShanyanLoginHelper() {

	}

	public static ShanyanLoginHelper getInstance() {
		if (instance == null) {
			synchronized (ShanyanLoginHelper.class) {
				if (instance == null) {
					instance = new ShanyanLoginHelper();
				}
			}
		}
		return instance;
	}

	public void init(Application context) {
		LogUtils.log("ShanyanHelper", "init", "mIsInitSuccess:" + initSuccess);
		if (!initSuccess) {
			// The context is stored only when setup starts; later requests and themes use it.
			mContext = context;
			OneKeyLoginManager.getInstance().setDebug(false);
			OneKeyLoginManager.getInstance().init(context, "YOUR_SHANYAN_APP_ID", new InitCallback(this));
		} else {
			getPhoneInfo2();
		}
	}


	public void release() {
		LogUtils.log("ShanyanHelper", "release");
		cachedPhoneInfo = null;
		phoneInfoSuccess = false;
		phoneInfoInProgress = false;
		initSuccess = false;
	}

	public FlashLoginInfo getCachedPhoneInfo() {
		return cachedPhoneInfo;
	}

	public boolean isPhoneInfoFinished() {
		return phoneInfoFinished;
	}

	public void getPhoneInfo2() {
		LogUtils.log("ShanyanHelper", "getPhoneInfo", "mIsGetPhoneInfoIng:" + phoneInfoInProgress, "mGetPhoneInfoSuccess:" + phoneInfoSuccess);
		// A call made while a prefetch is outstanding is dropped.
		if (phoneInfoInProgress) {
			return;
		}
		phoneInfoInProgress = true;
		OneKeyLoginManager.getInstance().getPhoneInfo(new PhoneInfoCallback(this));
	}

	public void finishAuthActivity() {
		OneKeyLoginManager.getInstance().finishAuthActivity();
		// After closing, a bind result is pushed if bindFlag is set and the user is logged in.
		refreshLoginStatus();
	}

	public void openShanyanLoginAuth(boolean openAuthFlag, String authToken, AuthFlowListener listener) {
		LogUtils.log("ShanyanHelper", "====openShanyanLoginAuth====");
		bindFlag = openAuthFlag;
		ShanyanLoginHelper.getInstance().openAuth(openAuthFlag, authToken, new OpenAuthCallback(this, openAuthFlag, listener), new AuthPageForwarder(this, listener));
	}


	public void openShanyanBindAuth(Context context, final String authToken, AuthFlowListener listener) {
		LogUtils.log("ShanyanHelper", "====openShanyanBindAuth====");

		bindFlag = true;
		// Always opens in bind mode with the close button shown, so setAuthTheme picks the
		// close-button bind theme.
		ShanyanLoginHelper.getInstance().openAuth(bindFlag, authToken, true, new BindAuthForwarder(this, context, listener), new AuthCloseForwarder(this, listener, context));
	}

	public void setAuthTheme(boolean openAuthFlag, String authToken, boolean showCloseBtn) {
		// Bind mode pairs a bind theme with the simple-dialog theme; login mode pairs the dialog
		// and landscape themes.
		if (openAuthFlag) {
			OneKeyLoginManager.getInstance().setAuthThemeConfig(showCloseBtn ? ShanyanUiHelper.getBindDialogCloseUiConfig(mContext, authToken) : ShanyanUiHelper.getBindUiConfig(mContext, authToken), openAuthFlag ? ShanyanUiHelper.getBindSimpleDialogUiConfig(mContext, authToken) : ShanyanUiHelper.getBindDialogUiConfig(mContext, authToken));
		} else {
			OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanyanUiHelper.getDialogUiConfig(mContext), ShanyanUiHelper.getLandscapeUiConfig(mContext));
		}
	}

	private void openAuth(boolean openAuthFlag, String authToken, AuthResultListener callBack, AuthEventListener authListener) {
		openAuth(openAuthFlag, authToken, false, callBack, authListener);
	}

	private void openAuth(boolean openAuthFlag, String authToken, boolean showCloseBtn, AuthResultListener callBack, AuthEventListener authListener) {
		// Stored statically, so this package's click handlers reach the listener of the most
		// recently opened page.
		ShanyanUiHelper.setAuthListener(authListener);
		final long mPreStartAuthTime = System.currentTimeMillis();

		setAuthTheme(openAuthFlag, authToken, showCloseBtn);

		LogUtils.log("ShanyanHelper", "openLoginAuth", "mGetPhoneInfoSuccess:" + phoneInfoSuccess);
		// Without a successful prefetch, the page stays closed: the callback gets an empty token
		// with onlyOAuth false, and a new prefetch starts for the next attempt.
		if (!phoneInfoSuccess) {
			if (callBack != null) {
				callBack.onAuthResult("", false);
			}
			getPhoneInfo2();
			return;
		}
		LogUtils.log("ShanyanHelper", "openLoginAuth", "OneKeyLoginManager openLoginAuth");

		OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthAdapter(this, mPreStartAuthTime, callBack), new OneKeyLoginAdapter(this, callBack));
	}

	public void requestCheckFlashStatus() {
		requestCheckFlashStatus(null);
	}

	public void requestCheckFlashStatus(FlashStatusCallback callback) {
		LogUtils.log("ShanyanHelper", "====requestCheckFlashStatus====");
		// A cached status answers at once with no request; a null callback just receives nothing.
		if (cachedPhoneInfo != null) {
			if (callback != null) {
				callback.onResult(cachedPhoneInfo);
			}
			return;
		}
		CheckFlashStatusRequest request = new CheckFlashStatusRequest(mContext, new FlashStatusResponseHandler(this, callback));
		request.postRequest();
	}

	final void bindSuccessRefresh() {
		// Unlike requestCheckFlashStatus, this always queries the server and overwrites the cache.
		CheckFlashStatusRequest request4 = new CheckFlashStatusRequest(mContext, new FlashStatusRequestCallback(this));
		request4.postRequest();
	}

	public void refreshLoginStatus(){
		// Nothing is pushed outside bind flows or while logged out.
		if(bindFlag && SDK.getInstance().isLogin()){
			boolean phoneBind = !TextUtils.isEmpty(SDK.getInstance().getPhone());
			PhoneBindManager.getInstance().notifyPhoneBindResult(phoneBind);
		}
	}
}
