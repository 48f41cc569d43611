/*
 * Base class for a pluggable game SDK. A static factory builds one concrete subclass chosen by
 * name, and that subclass supplies the platform-specific login, payment, exit and screen hooks
 * that this class leaves as no-op or abstract methods. The public login and payment entry points
 * wrap those hooks. When isSelfSdk() is false, a login result is first re-authenticated through
 * AuthRequest, and a purchase first goes through CreateBuyOrderRequest before the subclass's pay
 * hook runs. Session state lives in instance fields that the getters read: the SdkUser from login,
 * the UserInfo from authentication and the current sub-account. So login must finish before paying
 * or reading user data, and initApplication must run before anything uses mApplication.
 */
package com.c4197.syvitec.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.syvitec.bean.AccountInfo;
import com.syvitec.bean.EntityAuthBean;
import com.syvitec.bean.OutBean;
import com.syvitec.bean.PlayUserInfo;
import com.c4197.syvitec.core.ApiClient;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.request.SdkLogOutAdvRequest;
import com.c4197.syvitec.request.UserPlayLogRequest;
import com.c4197.syvitec.utils.ActivityUtils;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.NetworkUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.ccsdk.AuthRequest;
import com.c4197.ccsdk.CreateBuyOrderRequest;
import com.c4197.ccsdk.OnPermissionsListener;
import com.c4197.ccsdk.SdkAuthenticationSuccessListener;
import com.c4197.ccsdk.SdkChoiceSubsidiaryListener;
import com.c4197.ccsdk.SdkExitAppListener;
import com.c4197.ccsdk.SdkInterface;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkLogoutListener;
import com.c4197.ccsdk.SdkOrderInfo;
import com.c4197.ccsdk.SdkPayListener;
import com.c4197.ccsdk.SdkUser;
import com.c4197.ccsdk.UserInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class SDK implements SdkInterface {
    /**
     * Single cached instance, built lazily by getInstance and never replaced once it is non-null.
     */
    private static SDK mSyviTecSdk;
    /**
     * Simple class name of the concrete subclass to create; changing it after the instance exists
     * has no effect.
     */
    protected static String mName;
    /**
     * Activity used by logout and getCurrentActivity; nothing in this class assigns it, so a
     * subclass must set it.
     */
    protected Activity mActivity;
    //目前方向
    protected int mOrientation;
    protected Application mApplication;
    protected String mDeveloper_key;
    protected int mAppId;
    protected SdkLogoutListener mSdkLogoutListener;
    protected SdkChoiceSubsidiaryListener mChoiceSubsidiaryListener;
    /**
     * Channel user from the most recent loginInner success; payment in channel builds reads its
     * uid and token.
     */
    protected SdkUser mUser;
    /**
     * Platform account returned by AuthRequest; it stays null for own-platform logins unless a
     * subclass sets it.
     */
    protected UserInfo mUserInfo;
    //当前的子账号
    protected AccountInfo mSubsidiary;
    protected SdkPayListener mOnPayListener;
    protected SdkAuthenticationSuccessListener mAuthenticationSuccessListener;
    /**
     * mInit makes initApplication run once, mLogin backs isLogin, and mRequestOutBean marks the
     * logout-advert request as pending or done so initLogoutPicture does not repeat it.
     */
    protected boolean mInit, mLogin, mRequestOutBean;
    /**
     * Result of SdkLogOutAdvRequest; it stays null until that request succeeds.
     */
    protected OutBean mOutBean;
    /**
     * Created eagerly, but getEntityAuthBean recreates it if a subclass sets it to null.
     */
    protected EntityAuthBean mEntityAuthBean = new EntityAuthBean();

    protected SDK() {
    }

    /**
     * The subclass name is built by swapping the simple name inside this class's full name: with
     * mName "FooSdk", "com.c4197.syvitec.sdk.SDK" becomes "com.c4197.syvitec.sdk.FooSdk". The
     * subclass must therefore sit in this package with an accessible no-argument constructor. The
     * lock on SDK.class stops two threads from creating two instances. If lookup or construction
     * throws, including when mName is null, the trace is printed, null is returned and the next
     * call tries again.
     */
    public static SDK getInstance() {
        synchronized (SDK.class) {
            if (mSyviTecSdk == null) {
                try {
                    mSyviTecSdk = (SDK) Class.forName(SDK.class.getName().replace(SDK.class.getSimpleName(), mName)).newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return mSyviTecSdk;
    }

    /**
     * Package-private, so only code in this package picks the subclass; it must be called before
     * the first getInstance.
     */
    static void setName(String name) {
        mName = name;
    }

    /**
     * 设置第三方的游戏用户信息
     *
     * @param activity      上下文
     * @param gameUserID    游戏方的用户ID
     * @param iUserListener 数据监听结果
     */
    public void setGameUserId(Activity activity, final String gameUserID, final SdkLoginListener iUserListener) {
    }

    /**
     * Only stores the value for getOrientation; nothing here applies it to an activity.
     */
    @Override
    public void setRequestOrientation(int orientation) {
        mOrientation = orientation;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void updateNetWork(Context context) {
        NetworkUtils.updateNetworkState(context);
    }

    public void onSdkActivityResume(Activity activity) {
    }


    public void onSdkActivityPause(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }


    @Override
    public boolean isLogin() {
        return mLogin;
    }

    /**
     * Final, so subclasses cannot bypass the once-only guard and extend through
     * base_initApplication instead. The developer key and app id are read before the hook runs, so
     * the hook can already use them. A second call, even with another Application, changes
     * nothing.
     */
    public final void initApplication(final Application app) {
        if (!mInit) {
            mInit = true;
            mDeveloper_key = ActivityUtils.getDeveloperKey(app);
            mAppId = ActivityUtils.getAppId(app);
            mApplication = app;
            base_initApplication(app);
        }
    }

    /**
     * Subclass setup hook, called once after mDeveloper_key, mAppId and mApplication are set.
     */
    protected void base_initApplication(Application app) {

    }

    public void attachBaseContext(final Application app, Context base) {
    }

    public void onConfigurationChanged(final Application app, Configuration newConfig) {
    }

    public void onTerminate() {
    }

    public Application getApplication() {
        return mApplication;
    }

    @Override
    public void setOnLoginOutListener(SdkLogoutListener listener) {
        mSdkLogoutListener = listener;
    }

    @Override
    public void setOnChoiceSubsidiaryListener(SdkChoiceSubsidiaryListener listener) {
        mChoiceSubsidiaryListener = listener;
    }

    /**
     * Fires the logout-advert request, which goes out at most once unless it failed. The subclass
     * then logs in through loginInner, and its result is intercepted here before the caller's
     * listener sees it.
     */
    @Override
    public void login(final Activity activity, boolean isShowLogin, final SdkLoginListener listener) {
        initLogoutPicture(activity);
        loginInner(activity, isShowLogin, new SdkLoginListener() {
            @Override
            public void onLoginSuccess(final SdkUser sdkUser) {
                // The channel user is kept even if the later authentication fails, so getSdkUser
                // still returns it.
                mUser = sdkUser;
                if (!isSelfSdk()) {
                    //联运版本需要统一认证
                    new AuthRequest(activity, getSdkName(), sdkUser.primaryUid, sdkUser.primaryToken, sdkUser.extParam, new RequestListenerAdapter() {
                        @Override
                        public void onSuccess(Object result) {
                            super.onSuccess(result);
                            Pair<Integer, UserInfo> pair = (Pair<Integer, UserInfo>) result;
                            // Only a non-null pair with status 200 counts as authenticated; any
                            // other status falls through to the cancel path below, not the failure
                            // path.
                            if (pair != null && pair.first == 200) {
                                //认证通过
                                mUserInfo = pair.second;
                                // Any chosen sub-account belonged to the previous account, so it
                                // is dropped.
                                mSubsidiary = null;
                                // From here on, ApiClient requests carry the platform token.
                                ApiClient.getInstance().setToken(mUserInfo.token);
                                // The caller gets a new SdkUser built from the platform account,
                                // not the channel user kept in mUser.
                                SdkUser user = new SdkUser();
                                user.primaryUid = mUserInfo.uid;
                                user.primaryUserName = mUserInfo.displayName;
                                user.primaryToken = mUserInfo.token;
                                if (listener != null) {
                                    // Success goes through the onLoginSuccess hook, whose default
                                    // does nothing, so the caller's listener hears of it only if a
                                    // subclass override forwards it. Returning skips the cancel
                                    // call below.
                                    SDK.this.onLoginSuccess(listener, user);
                                    return;
                                }
                            }
                            SDK.this.onLoginCancel(listener);
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            super.onFailure(errorCode, msg);
                            // A network or server failure becomes a generic failure message
                            // through the onLoginFail hook.
                            SDK.this.onLoginFail(listener);
                        }
                    }).postRequest();
                } else {
                    // Own-platform logins need no extra authentication, so the channel user is
                    // passed straight through.
                    if (listener != null) {
                        listener.onLoginSuccess(sdkUser);
                    }
                }
            }

            @Override
            public void onLoginCancel() {
                if (listener != null) {
                    listener.onLoginCancel();
                }
            }

            @Override
            public void onLoginFail(String msg) {
                if (listener != null) {
                    listener.onLoginFail(msg);
                }
            }
        });
    }

    /**
     * Subclass hook that does the actual login and reports through the wrapping listener built in
     * login.
     */
    protected void loginInner(Activity activity, boolean isShowLogin, SdkLoginListener listener) {
    }

    /**
     * Fills a PlayUserInfo with fixed role and server values so games without roles reuse
     * pay4OLGame and its checks.
     */
    public void pay4SingleGame(Activity activity, String orderId, String productId, String productName, String productPrice, String productDesc, SdkPayListener listener) {
        PlayUserInfo info = new PlayUserInfo();
        info.setRoleID("1");
        info.setRoleName("嘟嘟小灰");
        info.setServerID(1);
        info.setServerName("天龙八部");
        info.setVip("1");
        pay4OLGame(activity, orderId, productId, productName, productPrice, productDesc, info, listener);
    }

    public void pay4OLGame(final Activity activity, final String orderId, String productId, final String productName, final String productPrice, final String productDesc, final PlayUserInfo info, final SdkPayListener listener) {
        // info is dereferenced here before any check, so it must not be null.
        LogUtils.log(info.toString());
        // At least one of productId and productName must be non-empty; if both are empty, a toast
        // is shown and no listener is called.
        if (TextUtils.isEmpty(productId) && TextUtils.isEmpty(productName)) {
            ToastUtils.showToast(activity, "productId 或者 productName 必须有一个");
            return;
        }
        // A non-empty productId is trimmed and must parse as an int. " 12 " passes as "12", while
        // "12a" or "3000000000" (beyond int range) shows a toast and returns without notifying the
        // listener.
        if (!TextUtils.isEmpty(productId)) {
            productId = productId.trim();
            try {
                Integer.parseInt(productId);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(activity, "productId必须为数字");
                return;
            }
        }
        final String finalProductId = productId;
        // Both payment branches report through this one wrapper, which logs each result and
        // tolerates a null caller listener.
        final SdkPayListener payListener = new SdkPayListener() {
            @Override
            public void onPayResult(int resultCode, String orderId, String amount) {
                LogUtils.log("listener:-----------------------");
                if (listener != null) {
                    listener.onPayResult(resultCode, orderId, amount);
                }
            }
        };
        if (!isSelfSdk()) {
            //联运版本需要调用统一定单接口
            CreateBuyOrderRequest request = new CreateBuyOrderRequest(activity, orderId, finalProductId, productName, productPrice, getSdkName(), mUser.primaryUid, mUser.primaryToken, productDesc, new RequestListenerAdapter() {
                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);
                    Pair<Integer, SdkOrderInfo> pair = (Pair<Integer, SdkOrderInfo>) result;
                    // A null response or any status other than 200 is reported exactly like a
                    // request failure.
                    if (pair == null || pair.first != 200) {
                        onFailure(-1, "");
                    } else {
                        // The subclass pays with the server's SdkOrderInfo, not with the caller's
                        // order id.
                        pay(activity, pair.second, info, new SdkPayListener() {
                            @Override
                            public void onPayResult(int resultCode, String orderId, String amount) {
                                if (payListener != null) {
                                    payListener.onPayResult(resultCode, orderId, amount);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    super.onFailure(errorCode, msg);
                    if (payListener != null) {
                        // Every failure is reported as result code 201 with an empty order id and
                        // the requested price as the amount.
                        payListener.onPayResult(201, "", productPrice);
                    }
                }
            });
            // The hook runs before postRequest so a subclass can add role or server data from info
            // to the request.
            setProtocolOrder(request, info);
            request.postRequest();
        } else {
            //自身版本支付接口
            SdkOrderInfo orderInfo = new SdkOrderInfo();
            orderInfo.productTitle = productName;
            orderInfo.productId = finalProductId;
            orderInfo.orderAmount = productPrice;
            orderInfo.transactionNo = orderId;
            orderInfo.ext = productDesc;
            pay(activity, orderInfo, info, payListener);
        }
    }

    /**
     * Hook to decorate the channel order request; the default adds nothing.
     */
    protected void setProtocolOrder(CreateBuyOrderRequest request, PlayUserInfo info) {
    }

    /**
     * Subclass hook that starts the actual payment and reports through the given listener.
     */
    protected void pay(Activity activity, SdkOrderInfo orderInfo, PlayUserInfo info, SdkPayListener listener) {
    }

    @Override
    public void userAuthGoToPay() {
    }

    public String getDeveloper_key() {
        return mDeveloper_key;
    }

    public int getAppId() {
        return mAppId;
    }

    public void setDeveloper_key(String developer_key) {
        mDeveloper_key = developer_key;
    }

    public void setAppId(int appId) {
        mAppId = appId;
    }

    /**
     * Returns the authenticated platform uid, or an empty string before authentication or when the
     * uid is empty. This class sets mUserInfo only on channel authentication.
     */
    public String getUserId() {
        return mUserInfo != null && !TextUtils.isEmpty(mUserInfo.uid) ? mUserInfo.uid : "";
    }

    public AccountInfo getSubsidiary() {
        return mSubsidiary;
    }

    /**
     * An empty string when no sub-account is chosen; each successful authentication clears the
     * choice.
     */
    public String getSubsidiaryId() {
        return mSubsidiary == null ? "" : mSubsidiary.accountId;
    }

    public String getCurrentSubsidiaryName() {
        return mSubsidiary == null ? "" : mSubsidiary.name;
    }

    public String getUserName() {
        return mUserInfo != null && !TextUtils.isEmpty(mUserInfo.userName) ? mUserInfo.userName : "";
    }

    public String getPhone() {
        return mUserInfo != null && !TextUtils.isEmpty(mUserInfo.phone) ? mUserInfo.phone : "";
    }

    /**
     * An empty phone is ignored; otherwise both the platform account and the channel user are
     * updated, so either getter path sees the new number.
     */
    public void updatePhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            if (mUserInfo != null) {
                mUserInfo.phone = phone;
            }
            if (mUser != null) {
                mUser.phone = phone;
            }
        }
    }

    /**
     * The flag is raised before sending so repeated logins do not send the request again. Only a
     * failure lowers it, letting the next login retry, so after a success the advert is fetched
     * once per instance.
     */
    protected void initLogoutPicture(Context context) {
        if (!mRequestOutBean) {
            mRequestOutBean = true;
            new SdkLogOutAdvRequest(context, new RequestListenerAdapter() {
                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);
                    Pair<Integer, OutBean> pair = (Pair<Integer, OutBean>) result;
                    mOutBean = pair.second;
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    super.onFailure(errorCode, msg);
                    mRequestOutBean = false;
                }
            }).postRequest();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void requestPermission(String[] permissions, int requestCode, OnPermissionsListener listener) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    /**
     * Hook for delivering an authenticated login; the default ignores both arguments.
     */
    protected void onLoginSuccess(SdkLoginListener listener, SdkUser user) {

    }

    /**
     * Reports role info together with the play time read from mApplication, so initApplication
     * must have run first.
     */
    @Override
    public void submitExtraData(PlayUserInfo info) {
        UserPlayLogRequest.report(mApplication, UserPlayLogRequest.getPlayTime(mApplication), info);
    }

    @Override
    public void init(Activity activity) {
    }

    /**
     * Subclass hook that runs the exit flow and calls the listener when the app should close.
     */
    protected void exitApp(Activity activity, SdkExitAppListener listener) {

    }

    @Override
    public void exitApp(final Activity activity, boolean isShowExitApp, final SdkExitAppListener listener) {
        // The wrapper has PluginUtils handle onDestroy for the activity before the caller's
        // listener runs; listener must not be null.
        exitApp(activity, new SdkExitAppListener() {
            @Override
            public void onExitApp() {
                PluginUtils.getIns().onDestroy(activity);
                listener.onExitApp();
            }
        });
    }

    /**
     * Cancel path after channel authentication; the listener must not be null.
     */
    protected void onLoginCancel(SdkLoginListener listener) {
        listener.onLoginCancel();
    }

    /**
     * Failure path after channel authentication; it always sends the same fixed message, and the
     * listener must not be null.
     */
    protected void onLoginFail(SdkLoginListener listener) {
        listener.onLoginFail("登录失败");
    }

    /**
     * Lazily recreates the bean if the field was cleared, so callers never get null.
     */
    public EntityAuthBean getEntityAuthBean() {
        return mEntityAuthBean != null ? mEntityAuthBean : (mEntityAuthBean = new EntityAuthBean());
    }

    /**
     * Attaches the current entity-auth bean to the channel user on each call; returns null before
     * any login.
     */
    public SdkUser getSdkUser() {
        if (mUser != null) {
            mUser.bean = getEntityAuthBean();
        }
        return mUser;
    }

    /**
     * Calls the protected ContextWrapper.attachBaseContext through reflection so a second
     * Application object gets base as its base context, as the framework does for a real
     * application. Any reflection failure is printed and ignored, which leaves app without a base
     * context.
     */
    protected void attachSDKApplication(Context base, final Application app) {
        try {
            Method baseContextClass = ContextWrapper.class.getDeclaredMethod("attachBaseContext", new Class[]{Context.class});
            baseContextClass.setAccessible(true);
            baseContextClass.invoke(app, new Object[]{base});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a second Application inside the host one. After app.onCreate, the host mApplication
     * registers listeners that read app's private callback lists by reflection and replay each
     * event to them, so callbacks app registered on itself still fire. Finally, app's mLoadedApk
     * field is copied from the host. mApplication must already be set, and any exception skips the
     * remaining steps and is only printed.
     */
    protected void initSDKApplication(final Application app) {
        try {
            app.onCreate();
            // registerComponentCallbacks on Application exists from API 14, so older devices get
            // no forwarding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mApplication.registerComponentCallbacks(new ComponentCallbacks() {
                    @Override
                    public void onConfigurationChanged(Configuration configuration) {
                        try {
                            LogUtils.log("onConfigurationChanged");
                            // The list is read again on every event, so callbacks that app adds
                            // later are also reached.
                            Field field = Application.class.getDeclaredField("mComponentCallbacks");
                            field.setAccessible(true);
                            ArrayList<ComponentCallbacks> mComponentCallbacks = (ArrayList<ComponentCallbacks>) field.get(app);
                            for (ComponentCallbacks callbacks : mComponentCallbacks) {
                                callbacks.onConfigurationChanged(configuration);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLowMemory() {
                        try {
                            LogUtils.log("onLowMemory");
                            Field field = Application.class.getDeclaredField("mComponentCallbacks");
                            field.setAccessible(true);
                            ArrayList<ComponentCallbacks> mComponentCallbacks = (ArrayList<ComponentCallbacks>) field.get(app);
                            for (ComponentCallbacks callbacks : mComponentCallbacks) {
                                callbacks.onLowMemory();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // Each activity event of the host is replayed in the same way to every lifecycle
            // callback in app's list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        LogUtils.log("DaemonEnv:  onActivityCreated");
                        try {
                            Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
                            field.setAccessible(true);
                            ArrayList<Application.ActivityLifecycleCallbacks> mActivityLifecycleCallbacks = (ArrayList<Application.ActivityLifecycleCallbacks>) field.get(app);
                            for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
                                callbacks.onActivityCreated(activity, savedInstanceState);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        try {
                            LogUtils.log("DaemonEnv:  onActivityStarted");
                            Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
                            field.setAccessible(true);
                            ArrayList<Application.ActivityLifecycleCallbacks> mActivityLifecycleCallbacks = (ArrayList<Application.ActivityLifecycleCallbacks>) field.get(app);
                            for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
                                callbacks.onActivityStarted(activity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        try {
                            LogUtils.log("DaemonEnv:  onActivityResumed");
                            Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
                            field.setAccessible(true);
                            ArrayList<Application.ActivityLifecycleCallbacks> mActivityLifecycleCallbacks = (ArrayList<Application.ActivityLifecycleCallbacks>) field.get(app);
                            for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
                                callbacks.onActivityResumed(activity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        try {
                            LogUtils.log("DaemonEnv:  onActivityPaused");
                            Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
                            field.setAccessible(true);
                            ArrayList<Application.ActivityLifecycleCallbacks> mActivityLifecycleCallbacks = (ArrayList<Application.ActivityLifecycleCallbacks>) field.get(app);
                            for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
                                callbacks.onActivityPaused(activity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        try {
                            LogUtils.log("DaemonEnv:  onActivityStopped");
                            Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
                            field.setAccessible(true);
                            ArrayList<Application.ActivityLifecycleCallbacks> mActivityLifecycleCallbacks = (ArrayList<Application.ActivityLifecycleCallbacks>) field.get(app);
                            for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
                                callbacks.onActivityStopped(activity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                        try {
                            LogUtils.log("DaemonEnv:  onActivitySaveInstanceState");
                            Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
                            field.setAccessible(true);
                            ArrayList<Application.ActivityLifecycleCallbacks> mActivityLifecycleCallbacks = (ArrayList<Application.ActivityLifecycleCallbacks>) field.get(app);
                            for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
                                callbacks.onActivitySaveInstanceState(activity, outState);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        try {
                            LogUtils.log("DaemonEnv:  onActivityDestroyed");
                            Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
                            field.setAccessible(true);
                            ArrayList<Application.ActivityLifecycleCallbacks> mActivityLifecycleCallbacks = (ArrayList<Application.ActivityLifecycleCallbacks>) field.get(app);
                            for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
                                callbacks.onActivityDestroyed(activity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // Assist-data listeners arrived in API 18, hence the separate version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mApplication.registerOnProvideAssistDataListener(new Application.OnProvideAssistDataListener() {
                    @Override
                    public void onProvideAssistData(Activity activity, Bundle data) {
                        try {
                            LogUtils.log("DaemonEnv:  onProvideAssistData");
                            Field field = Application.class.getDeclaredField("mAssistCallbacks");
                            field.setAccessible(true);
                            ArrayList<Application.OnProvideAssistDataListener> mAssistCallbacks = (ArrayList<Application.OnProvideAssistDataListener>) field.get(app);
                            for (Application.OnProvideAssistDataListener callbacks : mAssistCallbacks) {
                                callbacks.onProvideAssistData(activity, data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // Copying the host's mLoadedApk gives app the same package information as the host
            // application.
            Field field = Application.class.getDeclaredField("mLoadedApk");
            field.setAccessible(true);
            field.set(app, field.get(mApplication));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFloatingContentView() {
    }

    @Override
    public void hideFloatingContentView() {
    }

    /**
     * Channel-specific screens and metadata that each concrete subclass must supply.
     */
    public abstract String getWelfareCardPayActivityName();

    public abstract void startWelfareCardActivity(Context context);

    public abstract void startCustomerServiceActivity(Context context, String phone);

    public abstract void bindPhone(Activity activity);

    @Override
    public void gotoMyWalletRecharge(Context context) {
    }

    public abstract void startActivityAndRebateActivity(Context context);

    public void onChoiceSubsidiary(AccountInfo subsidiary) {

    }

    /**
     * By default, switching sub-accounts is allowed from any activity; subclasses may restrict it.
     */
    public boolean canTransferSubsidiary(Activity activity) {
        return true;
    }

    public abstract void startHelpActivity(Context content, int type);

    public abstract int getSdkVersionCode();

    public abstract String getSdkVersionPkg();

    public abstract String getSdkVersionName();

    /**
     * Sent as the channel name in both AuthRequest and CreateBuyOrderRequest.
     */
    public abstract String getSdkName();

    /**
     * Chooses the branch in login and pay4OLGame: true skips AuthRequest and CreateBuyOrderRequest
     * and uses the channel's own results directly.
     */
    public abstract boolean isSelfSdk();

    public void startCommunitySubjectDetailActivity(Context context, String subjectId, String appid) {
    }

    /**
     * Posts the logout notice to mActivity's UI thread, so mActivity must be set first. Nothing
     * happens without a registered listener, and session fields such as mUser and mUserInfo are
     * not cleared here.
     */
    public void logout() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSdkLogoutListener != null) {
                    mSdkLogoutListener.onLoginOut();
                }
            }
        });
    }

    public Activity getCurrentActivity() {
        return mActivity;
    }

    public void onPayResult(int orderInfo) {

    }
}
