/*
 * Base SDK behaviour shared by concrete subclasses. Lifecycle callbacks record the current
 * activity, and login caches the user's id, name, phone and token. Payment starts a separate
 * activity, and its result comes back through onActivityResult to the listener that pay saved.
 * Logout and killApp both call clear(), which subclasses can override, and a logout reported by
 * ApiClient runs the same logout path. Subclasses must supply the pay and welfare-card activity
 * names, and many hooks here are empty for them to fill.
 */
package com.c4197.syvitec.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.c4197.syvitec.R;
import com.syvitec.bean.AccountInfo;
import com.syvitec.bean.PlayUserInfo;
import com.syvitec.dialog.ExitAppDialog;
import com.c4197.syvitec.core.ApiClient;
import com.c4197.syvitec.manager.ApplyStateManager;
import com.c4197.syvitec.manager.SubsidiaryManager;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.PermissionUtils;
import com.c4197.syvitec.utils.navigation.AccountNavigator;
import com.c4197.ccsdk.OnPermissionsListener;
import com.c4197.ccsdk.SdkExitAppListener;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkLogoutListener;
import com.c4197.ccsdk.SdkOrderInfo;
import com.c4197.ccsdk.SdkPayListener;
import com.c4197.ccsdk.SdkUser;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public abstract class SyviTecSdkBase extends SDK {

    /**
     * Request code used when pay starts the pay activity; onActivityResult handles only results
     * carrying this code.
     */
    protected static final int REQUEST_CODE_CC_ORDER = 1869;
    public static final int REQUEST_CODE_AUTH = 1870;
    public static final int REQUEST_CODE_BIND = 1871;
    protected OnPermissionsListener mOnPermissionsListener;
    /**
     * These start empty so the getters return non-null strings before any login; onLoginSuccess
     * replaces them with the user's values.
     */
    protected String mUserId = "";
    protected String mUserName = "";
    protected String mPhone = "";
    protected PermissionUtils mPermissionsHelper;

    protected SyviTecSdkBase() {
        // Registered in the constructor so a logout signalled by ApiClient runs the full logout
        // teardown, using whichever activity was last recorded in mActivity.
        ApiClient.getInstance().setLogoutListener(new SdkLogoutListener() {
            @Override
            public void onLoginOut() {
                logout(mActivity);
            }
        });
        mPermissionsHelper = new PermissionUtils();
    }

    @Override
    public void base_initApplication(Application application) {
        super.base_initApplication(application);
    }

    @Override
    public void onCreate(Activity activity) {
        // Every lifecycle callback only records its activity, so mActivity is always the one that
        // most recently passed through any callback, including onStop and onDestroy.
        mActivity = activity;
    }

    @Override
    public void onResume(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onPause(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onStop(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onDestroy(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onStart(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onRestart(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void handleIntent(Activity activity, Intent intent) {
    }

    @Override
    public void showFloating(Activity activity) {
    }

    @Override
    public void dismissFloating(Context context) {
    }

    /**
     * Alternative way to deliver a pay result straight to the stored listener, without going
     * through onActivityResult; nothing happens if no listener is set.
     */
    public void onPayResult(int code, String orderNo, String msg) {
        if (mOnPayListener != null) {
            mOnPayListener.onPayResult(code, orderNo, msg);
        }
    }

    @Override
    public boolean isSelfSdk() {
        return true;
    }

    @Override
    protected void loginInner(Activity activity, boolean isFloatLogin, SdkLoginListener loginListener) {
    }

    @Override
    public void logout(Activity context) {
        // Apply state and subclass state are cleared and the floating view dismissed before the
        // logout listener is told, so the listener sees cleared state.
        ApplyStateManager.getInstance().clearState();
        clear();
        dismissFloating(context);
        if (mSdkLogoutListener != null) {
            mSdkLogoutListener.onLoginOut();
        }
    }

    @Override
    public void onChoiceSubsidiary(AccountInfo subsidiary) {
        SubsidiaryManager.getInstance().onChoice(subsidiary);
        // SubsidiaryManager is always notified, but mSubsidiary and the user are updated only when
        // a choice listener is registered.
        if (mChoiceSubsidiaryListener != null) {
            mSubsidiary = subsidiary;
            mUser.updateSubsidiary(subsidiary);
            mChoiceSubsidiaryListener.onChoice(mUser);
        }
    }

    @Override
    public void killApp(Activity activity) {
        // Unlike logout, this drops the pay listener and the API token but neither notifies the
        // logout listener nor clears ApplyStateManager.
        clear();
        mOnPayListener = null;
        ApiClient.getInstance().clearToken();
    }

    protected void clear() {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK, such as a cancelled pay, produce no callback here.
        if (REQUEST_CODE_CC_ORDER == requestCode && resultCode == Activity.RESULT_OK) {
            if (mOnPayListener != null) {
                // A missing status extra falls back to 201, and the money string is passed as the
                // listener's message argument.
                int status = data.getIntExtra("status", 201);
                String orderNo = data.getStringExtra("partnerTransactionNo");
                String money = data.getStringExtra("money");
                mOnPayListener.onPayResult(status, orderNo, money);
            }
        }
    }

    @Override
    public String getSdkName() {
        return mApplication.getString(R.string.c4197_lion_text_sdk_name);
    }

    @Override
    public final void exitApp(Activity activity, SdkExitAppListener listener) {
        // Declared final so every subclass shows this dialog, which receives mOutBean; the
        // caller's listener runs only from the dialog's exit click.
        new ExitAppDialog(activity).setOutBean(mOutBean).setExitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExitApp();
                }
            }
        }).show();
    }

    @Override
    protected void pay(Activity activity, SdkOrderInfo orderInfo, PlayUserInfo playUserInfo, SdkPayListener listener) {
        // The listener stays stored until killApp nulls it or a later pay replaces it, so a late
        // result still reaches it.
        mOnPayListener = listener;
        AccountNavigator.startPay(activity, getPayActivityName(), orderInfo, REQUEST_CODE_CC_ORDER);
    }

    @Override
    protected void onLoginSuccess(SdkLoginListener loginListener, SdkUser user) {
        // The login listener is not invoked here. The user's fields are copied into the cached
        // strings, and the primary token is handed to ApiClient, which killApp clears again.
        mUser = user;
        mEntityAuthBean = mUser.bean;
        mUserId = mUser.primaryUid;
        mUserName = mUser.primaryUserName;
        mPhone = mUser.phone;
        ApiClient.getInstance().setToken(mUser.primaryToken);
    }

    protected void onLoginSuccess() {
    }

    @Override
    public void setGameUserId(Activity activity, String userId, SdkLoginListener loginListener) {
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String getUserName() {
        return mUserName;
    }

    @Override
    public String getPhone() {
        return mPhone;
    }

    @Override
    public void updatePhone(String phone) {
        // Changes apply only when a user is logged in and the new phone is non-empty, keeping
        // mUser.phone and mPhone equal.
        if (mUser != null && !TextUtils.isEmpty(phone)) {
            mUser.phone = phone;
            mPhone = phone;
        }
    }

    /**
     * Class name of the activity that pay launches through AccountNavigator.
     */
    protected abstract String getPayActivityName();

    protected void initImageLoader(Context context) {
        // Initialises the global ImageLoader only once. It uses thread priority 3, a LIFO queue so
        // the newest requests load first, and MD5-hashed disk cache file names.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                    .threadPriority(3)
                    .denyCacheImageMultipleSizesInMemory()
                    .memoryCache(new UsingFreqLimitedMemoryCache(10 * 1024 * 1024))
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .memoryCache(new WeakMemoryCache())
                    .build();
            ImageLoader.getInstance().init(config);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.log("requestPermission onRequestPermissionsResult requestCode1:" + requestCode);
    }

    @Override
    public void requestPermission(final String[] permissions, final int requestCode, OnPermissionsListener listener) {
        LogUtils.log("requestPermission requestPermission requestCode1:" + requestCode);
        // All three permission methods only store the listener in the one shared field, so each
        // call replaces any earlier listener.
        mOnPermissionsListener = listener;
    }

    @Override
    public void requestPermission(int permissionCode, OnPermissionsListener listener) {
        mOnPermissionsListener = listener;
    }

    @Override
    public void requestStoragePermission(Activity activity, int type, OnPermissionsListener listener) {
        mOnPermissionsListener = listener;
    }

    @Override
    public abstract String getWelfareCardPayActivityName();

}
