package com.c4197.syvitec.utils.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.request.SystemMsgListRequest;
import com.syvitec.bean.Account;
import com.syvitec.bean.ClickAction;
import com.syvitec.bean.FlashLoginInfo;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 本地保存的用户会话与开关：隐私协议、记住的账号密码、提示记录、悬浮球与红点设置。
 * 在 SDK 初始化时 {@link #init(Context)}。
 */
public class UserSession {

    private static final String PREF_NAME = "c4197_lion_user_session";
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";
    private static final String KEY_RESET_DATA = "reset_data";
    private static final String KEY_LAST_ACCOUNT = "last_account";
    private static final String KEY_PWD_PREFIX = "pwd_";
    private static final String KEY_VERIFY_TIP_PREFIX = "verify_tip_";
    private static final String KEY_PUSH_NOTICE_PREFIX = "push_notice_";

    private static UserSession mIns;
    private Context mContext;

    private UserSession() {
    }

    public static synchronized UserSession getInstance() {
        if (mIns == null) {
            mIns = new UserSession();
        }
        return mIns;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return mContext == null ? null : mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key) {
        SharedPreferences sp = prefs();
        return sp == null ? "" : sp.getString(key, "");
    }

    private boolean getBoolean(String key, boolean def) {
        SharedPreferences sp = prefs();
        return sp == null ? def : sp.getBoolean(key, def);
    }

    private void put(String key, Object value) {
        SharedPreferences sp = prefs();
        if (sp == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    // 隐私协议
    public boolean isPrivacyAgreed() {
        return getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public void onPrivacyAgree() {
        put(KEY_PRIVACY_AGREED, true);
    }

    public void setResetData(boolean resetData) {
        put(KEY_RESET_DATA, resetData);
    }

    // 记住的账号与密码
    public void saveAccountAndPassword(String account, String password) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        Account last = new Account(account, "", "", System.currentTimeMillis());
        put(KEY_LAST_ACCOUNT, last.toJsonString());
        put(KEY_PWD_PREFIX + account, password);
    }

    /**
     * 验证码、授权、闪验等登录后记住账号和它的登录凭证，下次可自动登录。
     */
    public void saveAccountAndToken(String account, String token) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        Account last = new Account(account, "", "", System.currentTimeMillis());
        last.setToken(token);
        put(KEY_LAST_ACCOUNT, last.toJsonString());
    }

    /**
     * 修改或重置密码后更新最近账号保存的密码（空串即不再记住）。
     */
    public void setPassword(String password) {
        Account last = getLastAccount();
        if (last != null) {
            put(KEY_PWD_PREFIX + last.getUserName(), password);
        }
    }

    public String getSavedPassword(String account) {
        return getString(KEY_PWD_PREFIX + account);
    }

    public Account getLastAccount() {
        String json = getString(KEY_LAST_ACCOUNT);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Account(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    public void removeAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        put(KEY_PWD_PREFIX + account, null);
        Account last = getLastAccount();
        if (last != null && account.equals(last.getUserName())) {
            put(KEY_LAST_ACCOUNT, null);
        }
    }

    /**
     * 退出登录：不再自动登录上次的账号。
     */
    public void clearSession() {
        put(KEY_LAST_ACCOUNT, null);
    }

    // 提示记录
    public boolean isVerifyTipShown(String userId) {
        return getBoolean(KEY_VERIFY_TIP_PREFIX + userId, false);
    }

    public void setVerifyTipShown(String userId) {
        put(KEY_VERIFY_TIP_PREFIX + userId, true);
    }

    /**
     * 同一条推送公告每天只弹一次。
     */
    public boolean shouldShowPushNotice(String noticeId) {
        String key = KEY_PUSH_NOTICE_PREFIX + noticeId;
        if (today().equals(getString(key))) {
            return false;
        }
        put(key, today());
        return true;
    }

    public boolean isWelfareCardActivated() {
        return getBoolean("welfare_card_activated", false);
    }

    public FlashLoginInfo getLocalLoginInfo(Context context) {
        String json = getString("local_login_info");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new FlashLoginInfo(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    // 悬浮球
    public boolean isFloatingEnabled() {
        return getBoolean("floating_enabled", true);
    }

    public boolean isFloatingLocked() {
        return getBoolean("floating_locked", false);
    }

    // 红点与入口记录
    public String getBadgeText() {
        return getString("badge_text");
    }

    public int getBadgeType() {
        SharedPreferences sp = prefs();
        return sp == null ? 0 : sp.getInt("badge_type", 0);
    }

    public boolean isBadgeOption1() {
        return getBoolean("badge_option_1", false);
    }

    public boolean isBadgeOption2() {
        return getBoolean("badge_option_2", false);
    }

    public boolean isBadgeOption3() {
        return getBoolean("badge_option_3", false);
    }

    public boolean isBadgeOption4() {
        return getBoolean("badge_option_4", false);
    }

    public boolean isBadgeOption5() {
        return getBoolean("badge_option_5", false);
    }

    public ClickAction getClickAction(String label) {
        ClickAction action = new ClickAction();
        action.name = label;
        String type = getString("click_action_type_" + label);
        action.type = action.parseType(TextUtils.isEmpty(type) ? "none" : type);
        action.url = getString("click_action_url_" + label);
        action.copyText = getString("click_action_copy_" + label);
        return action;
    }

    public void saveClickAction(String label, String type, String url, String copyText) {
        put("click_action_type_" + label, type);
        put("click_action_url_" + label, url);
        put("click_action_copy_" + label, copyText);
    }

    public void markGameCouponEntry() {
        put("coupon_entry_day", today());
    }

    public boolean isHideCouponBadge() {
        return today().equals(getString("coupon_entry_day"));
    }

    public void saveGiftClickRecord() {
        put("gift_click_day", today());
    }

    public boolean isHideGiftBadge() {
        return today().equals(getString("gift_click_day"));
    }

    public void refreshNewMsgCount() {
        new SystemMsgListRequest(mContext, 1, 0, new RequestListenerAdapter()).postRequest();
    }
}
