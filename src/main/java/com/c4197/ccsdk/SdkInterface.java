/*
 * Declares everything a game calls on the SDK: init, login and logout, exit, the privacy and
 * permission prompts, the floating ball, navigation to SDK pages, real-name authentication, and
 * forwarding of Activity lifecycle and result callbacks. Results come back through this package's
 * listener interfaces. Some are passed with each call (login, exit, privacy, permissions). Others
 * are registered by setters (logout, underage logout, authentication, subsidiary choice).
 * Permission results arrive only once the host forwards its own onRequestPermissionsResult here.
 */
package com.c4197.ccsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.syvitec.bean.PlayUserInfo;

/**
 * A host holds one implementation and routes its Activity callbacks to it alongside the feature
 * calls. Every method returns void except isLogin.
 */
public interface SdkInterface {

    /**
     * 初始化SDK
     */
    void init(Activity activity);
    /**
     * 登录
     */
    void login(Activity activity, boolean disableAutoLogin, SdkLoginListener loginListener);

    /**
     * 是否已经登录
     */
    boolean isLogin();

    /**
     * 注销
     */
    void logout(Activity activity);

    /**
     * logout(Activity) takes no listener, so this setter is the only way in this interface to
     * receive the onLoginOut callback.
     */
    void setOnLoginOutListener(SdkLogoutListener listener);

    /**
     * 退出游戏
     */
    void exitApp(Activity activity, boolean immediately, SdkExitAppListener exitAppListener);

    /**
     * 用户注销后回调
     */
    void setUnderageLogoutOrKillAppListener(SdkUnderageLogoutOrKillAppListener underageLogoutListener);

    /**
     * 显示隐私协议弹窗
     *
     * @param agreementListener 设置获取用户同意协议的回调
     */
    void showDlgPrivacyAgreement(final Activity activity, OnPrivacyAgreementListener agreementListener);

    /**
     * 获取权限操作
     *
     * @param requestCode：请根据实际业务传递对应自定义值
     */
    void requestStoragePermission(Activity activity, int requestCode, OnPermissionsListener listener);

    /**
     * 申请权限
     *
     * @param requestCode    保证唯一即可
     * @param permissionInfo 权限申请的回调
     */
    void requestPermission(int requestCode, OnPermissionsListener permissionInfo);
    /**
     * 申请权限
     *
     * @param permissions：实际申请的权限
     * @param requestCode          实际申请的code
     * @param permissionInfo       权限申请的回调
     */
    @Deprecated
    void requestPermission(String[] permissions, int requestCode, OnPermissionsListener permissionInfo);

    /**
     * 参见注释 {@link Activity#onRequestPermissionsResult(int, String[], int[])}
     *
     * @param permissions：实际申请的权限
     * @param grantResults：实际申请权限成功与否
     */
    void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults);


    /**
     * 发送游戏信息
     *
     * @param playUserInfo 游戏内信息
     */
    void submitExtraData(PlayUserInfo playUserInfo);

    /**
     * 隐藏悬浮球
     */
    void dismissFloating(Context activity);

    /**
     * 显示悬浮球
     */
    void showFloating(Activity activity);

    /**
     * 显示悬浮球土司提示内容
     */
    void showFloatingContentView();

    /**
     * 隐藏悬浮球土司提示内容
     */
    void hideFloatingContentView();

    /**
     * 跳转SDK账号钱包充值
     */
    void gotoMyWalletRecharge(Context context);

    /**
     * 跳转系统消息列表
     */
    void gotoSystemMsgActivity(Context context);

    /**
     * 跳转到福利列表
     */
    void gotoWelfareActivity(Context context);

    /**
     * 跳转到福利礼包
     */
    void gotoWelfareGift(Context context);

    /**
     * Receives an Intent for the given Activity. Unlike onActivityResult, it carries no request or
     * result code.
     */
    void handleIntent(Activity activity, Intent intent);

    /**
     * 取消游戏倒计时
     */
    void cancelGameCountDownTimer();

    /**
     * Takes no arguments and returns nothing, so it can act only on state the implementation
     * already holds from earlier calls.
     */
    void userAuthGoToPay();

    /**
     * 设置用户自定义请求转屏参数
     *
     * @param screenOrientation 屏幕方向
     */
    void setRequestOrientation(int screenOrientation);

    /*************************************************需要处理对应的生命周期**************************************************/

    void onCreate(Activity activity);

    /**
     * This hook and the ones below it mirror the Activity callbacks of the same names and take the
     * Activity itself. A host forwards each of its own callbacks to the matching method.
     */
    void onStart(Activity activity);

    void onResume(Activity activity);

    void onRestart(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    /**
     * Unlike the hooks above, this one takes only the new Configuration and no Activity.
     */
    void onConfigurationChanged(Configuration newConfig);

    /**
     * 处理 Activity#onActivityResult 响应
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * 杀死应用进程
     */
    void killApp(Activity activity);

    /**
     * 通知未成年用户注销SDK登录或杀应用
     * 由{@link SdkUnderageLogoutOrKillAppListener#onLogoutOrKillApp()} 回调执行，
     * 一般杀进程代码 {@link #killApp(Activity)}
     */
    void notifyUnderageLogoutOrKillApp(Activity activity);

    /**
     * 是否开放切换账号充值
     *
     * @param enable true:开放，false:关闭
     */
    @Deprecated
    void setChangeAccountByChannel(boolean enable);

    /**
     * 设置选择子账号回调
     */
    @Deprecated
    void setOnChoiceSubsidiaryListener(SdkChoiceSubsidiaryListener listener);

    /**
     * 用户实名信息,账号安全
     */
    void setOnAuthenticationSuccessListener(SdkAuthenticationSuccessListener listener);

    /**
     * 开始用户实名认证
     *
     * @param listener 回调接口
     */
    @Deprecated
    void startUserAuthentication(Activity activity, boolean loginSdkSuccess, SdkAuthenticationListener listener);
}
