/*
 * Wires an online game into the base SDK: login, sub-accounts, real-name checks, anti-addiction
 * timing, payment and the floating window. Once privacy consent is recorded, it sets up helper
 * singletons, fetches configuration and registration info, and registers itself on four notifier
 * hubs so their events call back into this object. Login runs as a chain: a pre-check request,
 * then a dialog chosen from cached credentials, then a sub-account request, before the game's
 * listener is called. Payment is held back while real-name auth is required: the order is parked
 * in fields and replayed, or answered with 204, when the auth screen closes. The inherited fields
 * mUser, mEntityAuthBean and mActivity are shared by every path, and clear() resets them.
 */
package com.c4197.syvitec.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.c4197.syvitec.app.user.MyOrderBasePayActivity;
import com.c4197.syvitec.app.user.UserAuthActivity;
import com.syvitec.bean.Account;
import com.syvitec.bean.AccountInfo;
import com.syvitec.bean.AntiAddictionStatus;
import com.syvitec.bean.EntityAuthBean;
import com.syvitec.bean.PaymentChannel;
import com.syvitec.bean.PlayUserInfo;
import com.syvitec.bean.UserCenterProfile;
import com.syvitec.dialog.DialogManager;
import com.c4197.syvitec.core.ApiClient;
import com.c4197.syvitec.request.ImageUploadTokenRequest;
import com.c4197.syvitec.request.BindPhoneConfigRequest;
import com.c4197.syvitec.request.ConfigLoadRequest;
import com.c4197.syvitec.request.DynamicConfigRequest;
import com.c4197.syvitec.request.LoginBeforeCheckRequest;
import com.c4197.syvitec.request.QuickRegisterInfoRequest;
import com.c4197.syvitec.request.SubAccountListRequest;
import com.c4197.syvitec.request.UserProfileRequest;
import com.c4197.syvitec.observer.ActivityLifecycleCallback;
import com.c4197.syvitec.observer.AuthCallback;
import com.c4197.syvitec.observer.AuthenticationHub;
import com.c4197.syvitec.observer.FloatingCallback;
import com.c4197.syvitec.observer.LoginManager;
import com.c4197.syvitec.observer.PayCallback;
import com.c4197.syvitec.observer.SdkEventNotifier;
import com.c4197.syvitec.observer.UserCenterNotifier;
import com.c4197.syvitec.utils.ActivityTracker;
import com.c4197.syvitec.utils.AppInfoUtils;
import com.c4197.syvitec.utils.CacheUtils;
import com.c4197.syvitec.utils.HandlerUtils;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.LoginCache;
import com.c4197.syvitec.utils.OneKeyLoginHelper;
import com.c4197.syvitec.utils.PermissionHelper;
import com.c4197.syvitec.utils.PermissionUtils;
import com.c4197.syvitec.utils.SdkStateManager;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.navigation.AntiAddictionLauncher;
import com.c4197.syvitec.utils.antiaddiction.AntiAddictionManager;
import com.c4197.syvitec.utils.monitor.BackgroundOfflineHelper;
import com.c4197.syvitec.manager.UserDataManager;
import com.c4197.syvitec.utils.queue.DialogQueue;
import com.c4197.syvitec.utils.shanyan.ShanyanLoginHelper;
import com.c4197.syvitec.utils.config.UserSession;
import com.c4197.ccsdk.OnPermissionsListener;
import com.c4197.ccsdk.OnPrivacyAgreementListener;
import com.c4197.ccsdk.SdkAuthenticationListener;
import com.c4197.ccsdk.SdkAuthenticationSuccessListener;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkPayListener;
import com.c4197.ccsdk.SdkUnderageLogoutOrKillAppListener;
import com.c4197.ccsdk.SdkUser;

import java.util.List;

public class SyviTecSdkOL extends SyviTecSdkBase implements AuthCallback, FloatingCallback, PayCallback, ActivityLifecycleCallback {

    /**
     * Static, yet replaced by every constructor call, so getHandler returns the handler of the
     * newest instance and null before any instance exists. All delayed tasks in this class post
     * through it onto the main thread.
     */
    protected static Handler mHandler;

    /**
     * Set only by startUserAuthentication, where the game's listener is wrapped in an
     * AuthenticationCallback.
     */
    protected SdkAuthenticationListener mOutSdkAuthenticationListener;

    /**
     * Created lazily by the permission methods and then reused, so onRequestPermissionsResult can
     * hand the system's answer back to the same helper.
     */
    protected PermissionHelper mCCPermissionHelper;
    private SdkPayListener mPayListener;

    /**
     * The order fields below hold a payment paused for real-name auth. setPay4OLGameData fills
     * them and clears them again when the payment goes straight through. userAuthGoToPay and
     * onActivityResult read them to replay or reject the order.
     */
    private String mOrderId;
    private String mProductid;
    private String mProductName;
    private String mCurrentMoney;
    private String mExt;
    private PlayUserInfo mPlayUserInfo;
    private Activity mPayActivity;

    /**
     * Per-instance guard, so only the first base_initApplication on this object marks UserSession
     * for reset. killApp sets the same session flag again.
     */
    private boolean isResetData;

    /**
     * Registration info from QuickRegisterInfoRequest. While it is null, login and privacy setup
     * request it first and continue in a callback.
     */
    protected PaymentChannel mRegisterInfoBean;

    protected SdkUnderageLogoutOrKillAppListener mUnderageLogoutOrKillAppListener;

    /**
     * Game login listener held between the sub-account step and the final success call.
     * onSubsidiaryChanged and onLoginSuccess() null it after use, and clear() drops it.
     */
    protected SdkLoginListener sdkLoginListener;

    public static Handler getHandler() {
        return mHandler;
    }

    protected SyviTecSdkOL() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public String getSdkName() {
        // 根据联运需要添加你承接渠道的渠道名
        return "";
    }

    /**
     * Returns null until the registration request has delivered a result.
     */
    public PaymentChannel getRegisterInfoBean() {
        return mRegisterInfoBean;
    }

    protected BackgroundOfflineHelper mBackgroundOfflineHelper;

    @Override
    public void base_initApplication(Application application) {
        super.base_initApplication(application);
        // UserSession must be initialised before isPrivacyAgreed is read just below.
        UserSession.getInstance().init(application);

        // Created on every application init, whatever the consent state. clear() releases it.
        mBackgroundOfflineHelper = new BackgroundOfflineHelper();
        mBackgroundOfflineHelper.init(application);

        // Without stored consent the network and device setup is skipped here.
        // initAfterPrivacyAgree is package-visible and final, so other classes in this package can
        // run it.
        if (UserSession.getInstance().isPrivacyAgreed()) {
            initAfterPrivacyAgree(application);
        }

        if (!this.isResetData) {
            UserSession.getInstance().setResetData(true);
            this.isResetData = true;
        }

    }

    /**
     * Runs the setup that needs consent: toast, plugin and login helpers, image loading, app and
     * device info, and activity tracking. It then fires the config requests without callbacks,
     * subscribes this object to the four hubs, and fetches registration info only if none is held
     * yet. Finally it starts the bind-phone and anti-addiction setup and looks up the
     * accelerometer used later for shake detection.
     */
    final void initAfterPrivacyAgree(Application application) {
        ToastUtils.showToast(application, "正在获取游戏配置");
        PluginUtils.getIns().init(application);
        ShanyanLoginHelper.getInstance().init(getApplication());
        initImageLoader(application);
        initLogoutPicture(application);
        AppInfoUtils.initAppInfo(application);
        AppInfoUtils.initDeviceInfo(application);
        initImageLoader(application);
        AppInfoUtils.initDeviceInfo(mApplication);
        ActivityTracker.getInstance().init(application);
        // Null callbacks: the results are not handled in this class. The same requests are sent
        // again after each login.
        new ConfigLoadRequest(mApplication, null).postRequest();
        new DynamicConfigRequest(mApplication, null).postRequest();
        // init(Activity) repeats these registrations when consent exists, and onDestroy removes
        // all four.
        UserCenterNotifier.getInstance().addListener(this);
        LoginManager.getInstance().addListener(this);
        SdkEventNotifier.getInstance().addListener(this);
        AuthenticationHub.getInstance().addListener(this);

        ShanyanLoginHelper.getInstance().requestCheckFlashStatus();

        if (null == mRegisterInfoBean) {
            new QuickRegisterInfoRequest(application, new RegisterInfoCallback(this)).postRequest();
        }
        initBindPhoneConfig();
        AntiAddictionManager.getInstance().init(mApplication);

        // AntiAddictionCallback keeps a reference to this object, so the manager's events reach
        // back into this SDK.
        AntiAddictionManager.getInstance().setListener(new AntiAddictionCallback(this));

        this.mSensorManager = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null on devices without an accelerometer. The listener is
        // registered only after login, in checkAuthNew.
        this.mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        fetchCustomerServiceInfo();
    }

    @Override
    public void setChangeAccountByChannel(boolean changeAccountByChannel) {
    }

    protected Sensor mSensor;

    protected SensorManager mSensorManager;

    /**
     * Shake handler bound to this instance. It is registered in checkAuthNew and unregistered in
     * killApp and clear.
     */
    private SensorEventListener mSensorEventListener = new ShakeListener(this);

    @Override
    public void updateNetWork(Context application) {
        super.updateNetWork(application);
    }

    @Override
    public void onSdkActivityResume(Activity activity) {
        super.onSdkActivityResume(activity);
    }

    @Override
    public void onSdkActivityPause(Activity activity) {
        super.onSdkActivityPause(activity);
    }

    @Override
    public void init(Activity activity) {
        super.init(activity);
        // Listeners are re-registered on each init only after consent, matching the removals in
        // onDestroy.
        if (UserSession.getInstance().isPrivacyAgreed()) {
            UserCenterNotifier.getInstance().addListener(this);
            LoginManager.getInstance().addListener(this);
            SdkEventNotifier.getInstance().addListener(this);
            AuthenticationHub.getInstance().addListener(this);
        }
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        // The anti-addiction manager is told about pause, start and stop after the base class has
        // handled each event.
        AntiAddictionManager.getInstance().onActivityPause();
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        AntiAddictionManager.getInstance().onActivityStart();
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        AntiAddictionManager.getInstance().onActivityStop();
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        UserCenterNotifier.getInstance().removeListener(this);
        LoginManager.getInstance().removeListener(this);
        SdkEventNotifier.getInstance().removeListener(this);
        AuthenticationHub.getInstance().removeListener(this);
    }

    @Override
    public void killApp(Activity activity) {
        // The session reset flag is set before the base kill runs. Teardown then closes the
        // floating window, dialogs, anti-addiction, login helpers, caches and the shake sensor.
        UserSession.getInstance().setResetData(true);
        super.killApp(activity);
        dismissFloating(activity);
        DialogManager.getInstance().onDestroy();
        closeFwManager();
        AntiAddictionManager.getInstance().release();
        ShanyanLoginHelper.getInstance().release();
        LoginCache.getInstance().release();
        SdkStateManager.getInstance().release();
        if (null != mSensorManager) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    @Override
    protected void clear() {
        super.clear();
        CacheUtils.clear();
        DialogQueue.getInstance().clear();
        AntiAddictionManager.getInstance().clear();
        // This must stay before mUserId is emptied below, because UserDataManager is handed the
        // current activity and user id just before it is released.
        UserDataManager.getInstance().setActivityAndUser(mActivity, mUserId);
        UserDataManager.getInstance().release();

        if (null != mBackgroundOfflineHelper) {
            mBackgroundOfflineHelper.release();
        }
        mUser = null;
        this.mLogin = false;
        mUserId = "";
        mSubsidiary = null;
        sdkLoginListener = null;
        // Replaced with a fresh instance rather than null, so code that reads mEntityAuthBean
        // after logout still gets an object.
        mEntityAuthBean = new EntityAuthBean();
        // Empties the API token so requests sent after clear carry no user token.
        ApiClient.getInstance().setToken("");

        DialogManager.getInstance().clear();
        if (null != mSensorManager) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    @Override
    public void logout(Activity activity) {
        // Saved entries are removed under both the account name and the phone number, but only
        // when the account name is non-empty.
        if (mUser != null && !TextUtils.isEmpty(((SdkUser) mUser).account)) {
            UserSession.getInstance().removeAccount(((SdkUser) mUser).account);
            UserSession.getInstance().removeAccount(mUser.phone);
        }
        LoginCache.getInstance().clearCurrentUser();
        UserSession.getInstance().clearSession();
        SdkStateManager.getInstance().release();
        // Local cache, session and state manager are cleared first, and the base logout runs last.
        super.logout(activity);
    }

    @Override
    protected void loginInner(final Activity activity, boolean nologin, SdkLoginListener callback) {
        // A second login call while already logged in is ignored, and the callback is not invoked.
        if (isLogin()) {
            return;
        }

        if (mRegisterInfoBean != null) {
            checkLogin(activity, nologin, mRegisterInfoBean, callback);
        } else {
            // Registration info is missing, so it is fetched first. RegisterLoginCallback carries
            // the activity, flag and callback so login can resume once it arrives.
            new QuickRegisterInfoRequest(activity, new RegisterLoginCallback(this, activity, nologin, callback)).postRequest();
        }
    }

    /**
     * Sends the pre-login check. LoginInnerCallback keeps every argument so the flow can go on to
     * the dialog-choosing loginInner overload.
     */
    final void checkLogin(Activity activity, boolean gotologin, PaymentChannel bean, SdkLoginListener callback) {
        LogUtils.log(SyviTecSdkOL.class.getSimpleName(), "====checkLogin====");
        new LoginBeforeCheckRequest(activity, new LoginInnerCallback(this, activity, gotologin, bean, callback)).postRequest();
    }

    /**
     * Chooses which login dialog to show. If a last user name is cached, checkLogin opens with it
     * and an empty password. If not, and the user is logged in, nologin is false or there is no
     * last account, the default name is used. Otherwise the last account's name is used with its
     * saved password or token. Example: no cached name, nologin true, last account "abc" with a
     * saved password leads to showLoggingInDialogWithPhone.
     */
    protected void loginInner(Activity activity, boolean nologin, PaymentChannel registerBean, SdkLoginListener callback) {
        LoginCache.getInstance().init(activity);
        List<Account> userInfoBeanList = LoginCache.getInstance().getUserInfoList(activity);
        Account defaultUser = UserSession.getInstance().getLastAccount();
        String user = LoginCache.getLastUserName(activity);
        LogUtils.debug("loginInner mLogin:" + mLogin);
        LogUtils.debug("loginInner gotoLoginIng:" + nologin);
        LogUtils.debug("loginInner userInfoBeanList is not empty:" + (userInfoBeanList != null && !userInfoBeanList.isEmpty()));
        LogUtils.debug("loginInner userName:" + user);

        // Stays empty unless the saved-password branch fills it, so the fallback below may receive
        // an empty password.
        String pwd = "";

        if (TextUtils.isEmpty(user)) {
            if (mLogin || !nologin || defaultUser == null) {
                user = LoginCache.getInstance().getDefaultUserName();
            } else {
                user = defaultUser.getUserName();
                LogUtils.debug("loginInner userName2:" + user);
                pwd = UserSession.getInstance().getSavedPassword(user);
                LogUtils.debug("loginInner pwd:" + (TextUtils.isEmpty(pwd) ? "" : "***"));
                if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pwd)) {
                    DialogManager.getInstance().showLoggingInDialogWithPhone(mActivity, user, pwd, registerBean, new LoginForwardListener(this, callback));
                    return;
                } else if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(defaultUser.getToken())) {
                    DialogManager.getInstance().showLoggingInDialogWithName(mActivity, defaultUser.getToken(), user, registerBean,
                            new LoginForwardListener(this, callback));
                    return;
                }
            }
        }
        // Common fallback for every case that did not return above. LoginForwardListener passes
        // the result on to the game's callback.
        DialogManager.getInstance().checkLogin(mActivity, user, pwd, registerBean, new LoginForwardListener(this, callback));
    }

    @Override
    protected void onLoginSuccess(SdkLoginListener callback, SdkUser user) {
        // mLogin is set before the base success handling runs.
        mLogin = true;
        super.onLoginSuccess(callback, user);
        // Fetches the user profile, then the sub-account list. Each posts its own request
        // independently.
        new UserProfileRequest(mActivity, true, null).postRequest();
        checkSubsidiary(callback, user);
    }

    // 检查当前用户子账号
    private void checkSubsidiary(SdkLoginListener callback, SdkUser user) {
        // CheckAuthCallback receives the sub-account list along with the game's listener and user.
        new SubAccountListRequest(mActivity, new CheckAuthCallback(this, callback, user)).postRequest();
    }

    /**
     * Applies the chosen sub-account to mUser and mSubsidiary. When a listener is passed, the game
     * is told of the success once and then the listener is dropped. Because the field is first
     * assigned the argument and then nulled in the branch, sdkLoginListener ends up null either
     * way. Login dialogs are then closed and the configuration, upload token and profile are
     * refetched.
     */
    final void onSubsidiaryChanged(SdkLoginListener sdkLoginListener, AccountInfo accountInfo) {
        mUser.updateSubsidiary(accountInfo);
        this.mSubsidiary = accountInfo;
        this.sdkLoginListener = sdkLoginListener;
        if (sdkLoginListener != null) {
            sdkLoginListener.onLoginSuccess(this.mUser);
            this.sdkLoginListener = null;
            // Both callbacks are empty, so the result of OneKeyLoginHelper's start is not acted on
            // here.
            OneKeyLoginHelper.getInstance().start(new OneKeyLoginHelper.ICallback() {
                @Override
                public void onStart(int code, String errMsg) {

                }
            }, new OneKeyLoginHelper.ICallback() {
                @Override
                public void onStart(int code, String errMsg) {

                }
            });
            // Empty hook here. Subclasses can override it to load post-login dialog content.
            fetchDialogInformationAfterLoginSucceed();
        }

        DialogManager.getInstance().logoutAndClose();
        new ConfigLoadRequest(mApplication,null).postRequest();
        new DynamicConfigRequest(mApplication,null).postRequest();
        new ImageUploadTokenRequest(mApplication,null).postRequest();
        new UserProfileRequest(mApplication,null).postRequest();
    }

    public void needAuthPersonNum(EntityAuthBean entityAuthBean) {
        // The passed bean is not used. This simply runs the no-argument success path.
        onLoginSuccess();
    }

    /**
     * Runs after the sub-account list arrives. It shows the password-reset notice and the one-time
     * minor verification tip, toasts an auth failure, starts user-data and floating checks and
     * registers the shake sensor. It then shows the mask dialog if auth is needed, always shows
     * the sub-account selector, and schedules an anti-addiction update when the fatigue flag is
     * set.
     */
    final void checkAuthNew(SdkLoginListener callback, SdkUser user, List<AccountInfo> subAccountList) {
        if (mUser.isShowResetPassword()) {
            ToastUtils.showToastLong(mActivity, mUser.updatePasswordTip);
            DialogManager.getInstance().showNoticeDialog(mActivity, mUser.updatePasswordTip);
        }

        if (mUser.bean != null && mUser.bean.hasAuth()) {
            // The tip is shown only to non-overseas minors with a non-empty tip text, and once per
            // user id. The id is marked before the dialog opens, so a failing dialog is not
            // retried.
            if (!mUser.bean.overseas && !mUser.bean.isAdult() && !TextUtils.isEmpty(mUser.bean.verifyPassTip) && !UserSession.getInstance().isVerifyTipShown(mUserId)) {
                UserSession.getInstance().setVerifyTipShown(mUserId);
                DialogManager.getInstance().showWarmPromptDialog(mActivity, mUser.bean.verifyPassTip);
            }
        }

        if (mUser.bean != null && mUser.bean.isAuthFail()) {
            final String authFlailToast = "您的身份证信息审核未通过，请核实后重新提交，若有疑问可联系客服QQ：123456789";
            ToastUtils.showToastLong(mActivity, authFlailToast);
        }

        UserDataManager.getInstance().init();
        SdkStateManager.getInstance().startFloatingCheck();
        if (null != mSensorManager) {
            mSensorManager.registerListener(mSensorEventListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (mUser.bean != null && mUser.bean.needShowUserAuthDialog()) {
            DialogManager.getInstance().showMaskDialog(mActivity, false, true, mUser.bean.canSkipUserAuth());
        }
        // ChoiceCallback carries the game's listener to the point where a sub-account is picked.
        DialogManager.getInstance().showSelectDialog(mActivity, user, subAccountList, true, new ChoiceCallback(this, callback));

        if (mEntityAuthBean != null && mEntityAuthBean.fatigueFlag()) {
            // Delayed 1000 ms on the main handler, so the anti-addiction check runs after the
            // login dialogs have been queued.
            HandlerUtils.postDelayed(mHandler, new Runnable() {
                @Override
                public void run() {
                    AntiAddictionManager.getInstance().initOrUpdateAntiAddictionIfNeed();
                }
            }, 1000L);
        }

    }

    @Override
    protected void onLoginSuccess() {
        if (mUser.isShowResetPassword()) {
            ToastUtils.showToastLong(mActivity, mUser.updatePasswordTip);
            DialogManager.getInstance().showNoticeDialog(mActivity, mUser.updatePasswordTip);
        }

        if (mUser.bean != null && mUser.bean.hasAuth()) {
            if (!mUser.bean.overseas && !mUser.bean.isAdult() && !TextUtils.isEmpty(mUser.bean.verifyPassTip) && !UserSession.getInstance().isVerifyTipShown(mUserId)) {
                UserSession.getInstance().setVerifyTipShown(mUserId);
                DialogManager.getInstance().showWarmPromptDialog(mActivity, mUser.bean.verifyPassTip);
            }
        }

        if (mUser.bean != null && mUser.bean.isAuthFail()) {
            final String authFlailToast = "您的身份证信息审核未通过，请核实后重新提交，若有疑问可联系客服QQ：123456789";
            ToastUtils.showToastLong(mActivity, authFlailToast);
        }

        UserDataManager.getInstance().init();

        if (sdkLoginListener != null) {
            sdkLoginListener.onLoginSuccess(mUser);
            sdkLoginListener = null;
            OneKeyLoginHelper.getInstance().start(new OneKeyLoginHelper.ICallback() {
                @Override
                public void onStart(int code, String errMsg) {

                }
            }, new OneKeyLoginHelper.ICallback() {
                @Override
                public void onStart(int code, String errMsg) {

                }
            });

            if (mUser.bean != null && mUser.bean.needShowUserAuthDialog()) {
                DialogManager.getInstance().showMaskDialog(mActivity, false, true, mUser.bean.canSkipUserAuth());
            }

            fetchDialogInformationAfterLoginSucceed();
        }

        DialogManager.getInstance().logoutAndClose();
        if (mEntityAuthBean != null && mEntityAuthBean.fatigueFlag()) {
            HandlerUtils.postDelayed(mHandler, new Runnable() {
                @Override
                public void run() {
                    AntiAddictionManager.getInstance().initOrUpdateAntiAddictionIfNeed();
                }
            }, 1000L);
        }
        new ConfigLoadRequest(mApplication,null).postRequest();
        new DynamicConfigRequest(mApplication,null).postRequest();
        new ImageUploadTokenRequest(mApplication,null).postRequest();
        new UserProfileRequest(mApplication,null).postRequest();
    }


    /**
     * Parks an order for replay after real-name auth. Called with all nulls, it clears any parked
     * order.
     */
    private void setPay4OLGameData(Activity activity, String orderId, String productid, String productName, String currentMoney, String ext, PlayUserInfo playUserInfo, SdkPayListener listener) {
        mPayActivity = activity;
        mOrderId = orderId;
        mProductid = productid;
        mProductName = productName;
        mCurrentMoney = currentMoney;
        mExt = ext;
        mPlayUserInfo = playUserInfo;
        mPayListener = listener;
    }

    @Override
    public void pay4OLGame(Activity activity, String orderId, String productid, String productName,
                           String currentMoney, String ext, PlayUserInfo playUserInfo,
                           SdkPayListener listener) {
        // Auth is required and its dialog is enabled: the order is parked and the mask dialog is
        // shown on mActivity. The game's listener is not called now; the answer comes later from
        // userAuthGoToPay or onActivityResult.
        if (mEntityAuthBean != null && mEntityAuthBean.shouldNeedAuth() && mEntityAuthBean.showUserAuth()) {
            setPay4OLGameData(activity,orderId,productid,productName,currentMoney,ext,playUserInfo,listener);

            DialogManager.getInstance().showMaskDialogSimple(mActivity,mEntityAuthBean.isNeedAuth());
            return;
        }
        // Clears any parked order before a direct payment, so a later auth-close event cannot
        // replay it a second time.
        setPay4OLGameData(null,null,null,null,null,null,null,null);
        super.pay4OLGame(activity, orderId, productid, productName, currentMoney, ext, playUserInfo, listener);
    }

    @Override
    public void userAuthGoToPay() {
        if (null != mPayListener) {
            if (null != mPayActivity) {
                if (null != mEntityAuthBean && mEntityAuthBean.shouldNeedAuth() && mEntityAuthBean.showUserAuth()) {
                    mPayListener.onPayResult(204, "", "");
                } else {
                    pay4OLGame(mPayActivity, mOrderId, mProductid, mProductName,
                            mCurrentMoney, mExt, mPlayUserInfo, mPayListener);

                }
            } else {
                mPayListener.onPayResult(204, "", "");
            }
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        LogUtils.log("SyviTecSdkOL", "onActivityResult requestCode:" + requestCode, ", resultCode:" + resultCode);
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CODE_CC_ORDER == requestCode) {
                // The order screen finished OK, so the stored pay listener is no longer needed.
                mPayListener = null;
            } else if (REQUEST_CODE_AUTH == requestCode) {
                // 市场应用授权登录的返回结果
                DialogManager.getInstance().dismissLoadingDialog();
                if (null != data) {
                    String token = data.getStringExtra("token");
                    String packageName = data.getStringExtra("packageName");
                    String userId = data.getStringExtra("userId");
                    String userName = data.getStringExtra("userName");
                    String codeString = data.getStringExtra("code");
                    // The code extra arrives as a string and is parsed here. Only the value 1
                    // together with a non-empty token counts as success below.
                    int code = Integer.valueOf(codeString);
                    LogUtils.log("Login", "token:" + (TextUtils.isEmpty(token) ? "" : "***") + ", packageName:" + packageName + ", userId:" + userId + ", userName:" + userName, "code:" + code);
                    // The two action strings lead to the same success handling, but pass a
                    // different type number to updateIndexDialog.
                    if (data.getAction().equals("syvitec.account.authorization.com.lion.market")) {
                        if (!TextUtils.isEmpty(token) && 1 == code) {
                            StringBuilder builder = new StringBuilder();
                            builder.append("授权登录成功：").append("\n").append("userId: ").append(userId).append("\n").append("userName: ").append(userName).append("\n").append("token: ").append("***").append("\n").append("packageName: ").append(packageName);
                            LogUtils.log("Login", builder.toString());
                            DialogManager.getInstance().updateIndexDialog(token, packageName, userId, userName, 23);
                        } else {
                            LogUtils.log("SyviTecSdkOL", "Login", "授权登录失败");
                        }
                    } else if (data.getAction().equals("syvitec.account.authorization.com.market4197.discount")) {
                        if (!TextUtils.isEmpty(token) && 1 == code) {
                            StringBuilder builder = new StringBuilder();
                            builder.append("授权登录成功：").append("\n").append("userId: ").append(userId).append("\n").append("userName: ").append(userName).append("\n").append("token: ").append("***").append("\n").append("packageName: ").append(packageName);
                            LogUtils.log("Login", builder.toString());
                            DialogManager.getInstance().updateIndexDialog(token, packageName, userId, userName, 20);
                        } else {
                            LogUtils.log("SyviTecSdkOL", "Login", "授权登录失败");
                        }
                    }
                }
            }
        } else if (Activity.RESULT_CANCELED == resultCode) {
            if (AntiAddictionLauncher.REQUEST_CODE_ANTI_ADDICT == requestCode) {
                // 实名认证页关闭：已认证则暂停的支付继续，否则游戏得到 204
                userAuthGoToPay();
            }
            if (UserAuthActivity.REQUEST_CODE == requestCode) {
                EntityAuthBean entityAuthBean = SDK.getInstance().getEntityAuthBean();
                if (entityAuthBean.isNeedAuth() && entityAuthBean.showUserAuth()) {
                    if (null != mPayListener && null != mPayActivity) {
                        // Calls the base pay4OLGame directly, skipping the auth gate in this
                        // class, and leaves the parked fields set.
                        super.pay4OLGame(activity, mOrderId, mProductid, mProductName, mCurrentMoney, mExt, mPlayUserInfo, mPayListener);
                    }
                } else {
                    if (null != mPayListener) {
                        // When auth is no longer pending, the game gets 201 for the parked order.
                        mPayListener.onPayResult(201, "", "");
                    }
                }
            } else if (AntiAddictionLauncher.REQUEST_CODE_ANTI_ADDICT == requestCode && null != mEntityAuthBean && mEntityAuthBean.fatigueFlag()) {
                EntityAuthBean entityAuthBean = SDK.getInstance().getEntityAuthBean();
                if (null != entityAuthBean) {
                    AntiAddictionStatus status = AntiAddictionManager.getInstance().getAntiAddictionStatus();
                    // Logs out only when all of these hold: the user is not an adult, not awaiting
                    // review, has no remaining play time, and the status demands auth.
                    if (!entityAuthBean.isAdult() && !entityAuthBean.isAuthing()
                            && AntiAddictionManager.getInstance().getRemainingTime() <= 0
                            && null != status && status.mustAuth()) {
                        logout(mActivity);
                    }
                }
            }
        }
    }

    @Override
    public void requestPermission(int requestCode, OnPermissionsListener listener) {
        super.requestPermission(requestCode, listener);
        // 设备信息权限
        if (PermissionUtils.hasPermissions(mActivity, new String[]{Manifest.permission.READ_PHONE_STATE})) {
            if (mOnPermissionsListener != null) {
                mOnPermissionsListener.onSuccess(requestCode);
            }
        } else {
            if (mCCPermissionHelper == null) {
                mCCPermissionHelper = new PermissionHelper();
            }
            mCCPermissionHelper.requestPermission(mActivity, requestCode, mOnPermissionsListener);
        }
    }

    @Override
    public void requestPermission(String[] permissions, int requestCode, OnPermissionsListener listener) {
        super.requestPermission(permissions, requestCode, listener);
        // Same flow as above for any permission set. A PermissionHelper is created only when a
        // prompt is actually needed.
        if (PermissionUtils.hasPermissions(mActivity, permissions)) {
            if (mOnPermissionsListener != null) {
                mOnPermissionsListener.onSuccess(requestCode);
            }
        } else {
            if (mCCPermissionHelper == null) {
                mCCPermissionHelper = new PermissionHelper();
            }
            mCCPermissionHelper.requestPermissions(mActivity, requestCode, permissions, mOnPermissionsListener);
        }
    }

    @Override
    public void requestStoragePermission(Activity activity, int requestCode, OnPermissionsListener listener) {
        super.requestStoragePermission(activity, requestCode, listener);
        // 存储权限
        if (PermissionUtils.hasPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            if (mOnPermissionsListener != null) {
                mOnPermissionsListener.onSuccess(requestCode);
            }
        } else {
            if (mCCPermissionHelper == null) {
                mCCPermissionHelper = new PermissionHelper();
            }
            mCCPermissionHelper.requestStoragePermission(activity, requestCode, mOnPermissionsListener);
        }
    }

    @Override
    public void showDlgPrivacyAgreement(Activity activity, OnPrivacyAgreementListener listener) {
        // Already agreed: the listener is told at once. Otherwise AgreementCallback receives the
        // dialog's result.
        if (!UserSession.getInstance().isPrivacyAgreed()) {
            DialogManager.getInstance().showPrivacyDialog(activity, new AgreementCallback(this, listener));
        } else {
            if (null != listener) {
                listener.onAgree();
            }
        }

    }

    @Override
    public void gotoWelfareGift(Context context) {

    }

    @Override
    public void gotoWelfareActivity(Context context) {

    }

    @Override
    public void gotoSystemMsgActivity(Context context) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper exists only if an earlier request prompted the user. Without it, results go
        // only to the base class.
        if (mCCPermissionHelper != null && mActivity != null) {
            mCCPermissionHelper.onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults);
        }

        if (mActivity != null) {
            // Refreshes the tracked activity after a permission prompt has returned to it.
            ActivityTracker.getInstance().updateActivity(mActivity);
        }
    }

    @Override
    public void cancelGameCountDownTimer() {
        AntiAddictionManager.getInstance().cancelCountDown();
    }

    @Override
    public void startCustomerServiceActivity(final Context context, String qq) {

    }

    @Override
    public void startHelpActivity(Context context, int typeCode) {

    }

    @Override
    public void startActivityAndRebateActivity(Context context) {
    }

    @Override
    public void startWelfareCardActivity(Context context) {
    }

    @Override
    public void startUserAuthentication(final Activity activity, boolean authCancelable, final SdkAuthenticationListener listener) {
        // Does nothing when not logged in, and the listener is never called in that case.
        if (isLogin()) {
            Runnable authCallback = new AuthCancelTask(this, listener);

            mOutSdkAuthenticationListener = new AuthenticationCallback(this, listener);
            try {
                LogUtils.log("SyviTecSdkOL", "startUserAuthentication", getSdkUser().bean.canSkipUserAuth());
                // If reading the skip flag throws, for example because the user or its bean is
                // null, the dialog is shown again with skipping disabled.
                DialogManager.getInstance().showMaskDialogWithCallback(activity, authCancelable, true, getSdkUser().bean.canSkipUserAuth(), authCallback);
            } catch (Exception e) {
                DialogManager.getInstance().showMaskDialogWithCallback(activity, authCancelable, true, false, authCallback);
            }

        }
    }

    @Override
    public void setOnAuthenticationSuccessListener(SdkAuthenticationSuccessListener listener) {
        this.mAuthenticationSuccessListener = listener;
    }

    @Override
    public void showFloating(Activity activity) {

        // When the floating window is disabled in the session, nothing is shown and an existing
        // window is left untouched.
        boolean isFloatingEnabled = UserSession.getInstance().isFloatingEnabled();
        LogUtils.log("SyviTecSDK", "showFloating", isFloatingEnabled);
        if (!isFloatingEnabled) {
            return;
        }

        // Any existing window is closed first, so the icon is rebuilt fresh on each call.
        closeFwManager();
        if(null == FwHelper.getInstance().getFwManager()) {
            FwHelper.getInstance().createFwManager();
        }
        FwHelper.getInstance().getFwManager().showFwIcon(activity);

        // The auth badge on the floating window needs both the reminder config switch and a
        // pending, shown auth.
        if (ConfigLoadRequest.isRealNameReminderOpen(getApplication())) {
            if (mEntityAuthBean != null && mEntityAuthBean.shouldNeedAuth() && mEntityAuthBean.showUserAuth()) {
                FwHelper.getInstance().getFwManager().showFWAuthentication(activity);
            }
        }
    }

    @Override
    public void dismissFloating(Context context) {
        super.dismissFloating(context);
        closeFwManager();
    }

    @Override
    public void hideFloatingContentView() {
        if (null != FwHelper.getInstance().getFwManager()) {
            FwHelper.getInstance().getFwManager().hideContentView();
        }
    }

    @Override
    public void showFloatingContentView() {
        if (null != FwHelper.getInstance().getFwManager()) {
            FwHelper.getInstance().getFwManager().showContentView();
        }
    }


    @Override
    public void onUserCenterProfile(UserCenterProfile profile) {
        // 存储account列表
        LoginCache.getInstance().saveUser(profile.userId, profile.username, profile.icon, profile.nickName);
        LoginCache.getInstance().saveUserWithActivity(mActivity,profile.userId, profile.username, profile.icon, profile.nickName);
        // 获取本地account 记录
        Account[] list = LoginCache.getInstance().getAccountArray();
        // Only when exactly two accounts are stored is the cache cleared and a chooser shown.
        // Example: saving the second account gives a length of 2, so the dialog appears; a third
        // call finds an empty cache and returns.
        if (list == null || list.length != 2) {
            return;
        }
        LoginCache.getInstance().clearUserInfo();
        DialogManager.getInstance().showListDialog(mActivity, list);

    }


    @Override
    public void onFwIconClick(int state, SdkLoginListener listener) {
        String user = LoginCache.getLastUserName(mActivity);
        if (TextUtils.isEmpty(user)) {
            user = LoginCache.getInstance().getDefaultUserName();
        }
        DialogManager.getInstance().checkLogin(mActivity, user, "", mRegisterInfoBean, listener);
    }


    @Override
    public void onAuthenticationResult(String type, String msg) {
        LogUtils.log("SyviTecSdkOL", "===onAuthenticationResult:" + type);
        LogUtils.log("SyviTecSDK", "onAuthenticationSuccess, so closeFWAuthentication");
        // Success and in-review results close the auth badge and dismiss queued dialogs of types
        // 40 and 50, ignoring any exception. The task is posted at once, and the anti-addiction
        // refresh follows 200 ms later. Failure shows msg and runs AuthFailTask. Any other type is
        // ignored.
        if ("auth_sucess_adult".equals(type) || "auth_sucess_teenage".equals(type)) {
            // getFwManager is dereferenced without a null check here, unlike
            // hideFloatingContentView.
            FwHelper.getInstance().getFwManager().closeFWAuthentication();
            try {
                DialogQueue.getInstance().dismissByType(40);
                DialogQueue.getInstance().dismissByType(50);
            } catch (Exception ex) {

            }
            HandlerUtils.postDelayed(mHandler, new Runnable() {
                @Override
                public void run() {
                    AntiAddictionManager.getInstance().initOrUpdateAntiAddictionIfNeed();
                }
            }, 200L);
            HandlerUtils.post(mHandler, new AuthSuccessTask(this));

        } else if ("auth_ing".equals(type)) {
            FwHelper.getInstance().getFwManager().closeFWAuthentication();
            try {
                DialogQueue.getInstance().dismissByType(40);
                DialogQueue.getInstance().dismissByType(50);
            } catch (Exception ex) {

            }
            HandlerUtils.postDelayed(mHandler, new Runnable() {
                @Override
                public void run() {
                    AntiAddictionManager.getInstance().initOrUpdateAntiAddictionIfNeed();
                }
            }, 200L);
            HandlerUtils.post(mHandler, new AuthIngTask(this));
        } else if ("auth_fail".equals(type)) {
            HandlerUtils.post(mHandler, new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(mActivity, msg);
                }
            });
            HandlerUtils.post(mHandler, new AuthFailTask(this, msg));
        }

    }

    @Override
    public void onAuthentication() {
        AntiAddictionLauncher.launch(mActivity);
    }


    /**
     * Shared by killApp, dismissFloating and showFloating, so every path that closes the floating
     * window goes through FwHelper.
     */
    protected void closeFwManager() {
        FwHelper.getInstance().closeFwManager();
    }

    /**
     * Empty hooks that subclasses may override. Base login and init paths call the first and
     * fetchCustomerServiceInfo.
     */
    protected void fetchDialogInformationAfterLoginSucceed() {
    }

    protected void showCoupon() {
    }

    /**
     * 获取是否需要绑定手机提示请求
     */
    private void initBindPhoneConfig() {
        // Fires without a callback. Any effect of the result lies outside this class.
        new BindPhoneConfigRequest(mApplication, null).postRequest();
    }

    @Override
    public void bindPhone(Activity activity) {
    }

    @Override
    protected String getPayActivityName() {
        return MyOrderBasePayActivity.class.getName();
    }

    @Override
    public String getWelfareCardPayActivityName() {
        return null;
    }

    protected void fetchCustomerServiceInfo() {
    }

    @Override
    public String getSdkVersionName() {
        // The version name, package and code below are reported as a set, so change the name and
        // code together.
        return "1.0.6";
    }

    @Override
    public String getSdkVersionPkg() {
        return "com.lion.syvitec";
    }

    @Override
    public int getSdkVersionCode() {
        return 1060;
    }

    @Override
    public void notifyUnderageLogoutOrKillApp(Activity activity) {
        LogUtils.log("SyviTecSdkOL", "notifyUnderageLogoutOrKillApp:", this.mUnderageLogoutOrKillAppListener == null);
        // A game-supplied listener takes full control. Without one, the user is logged out and the
        // app is killed 50 ms later using mActivity.
        if (this.mUnderageLogoutOrKillAppListener != null) {
            this.mUnderageLogoutOrKillAppListener.onLogoutOrKillApp();
        } else {
            this.logout(activity);
            HandlerUtils.postDelayed(mHandler, new Runnable() {
                @Override
                public void run() {
                    killApp(mActivity);
                }
            }, 50L);
        }
    }

    @Override
    public void setUnderageLogoutOrKillAppListener(SdkUnderageLogoutOrKillAppListener listener) {
        this.mUnderageLogoutOrKillAppListener = listener;
    }

    @Override
    public boolean canTransferSubsidiary(Activity activity) {
        EntityAuthBean entityAuthBean = SDK.getInstance().getEntityAuthBean();
        if (null == entityAuthBean || entityAuthBean.showUserAuth()) {
            DialogManager.getInstance().showMaskDialogFull(activity, false, true, true, false, null);
        } else if (entityAuthBean.isAdult()) {
            return true;
        } else {
            ToastUtils.showToast(activity, "小号转让仅面向成年用户");
        }

        return false;
    }

    @Override
    public void onPayResult(int result) {
        // Pay results are only forwarded to the state manager; no listener in this class is
        // notified.
        SdkStateManager.getInstance().onPayResult(result);
    }
}
