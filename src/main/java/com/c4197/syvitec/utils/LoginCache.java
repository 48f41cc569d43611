package com.c4197.syvitec.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.syvitec.bean.Account;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机登录记录：登录框下拉里记住的账号（最近的在前），当前登录的账号，
 * 以及"与上次登录的账号不同"提示用的上次账号。
 */
public class LoginCache {
    private static final String PREFS = "c4197_lion_login_cache";
    private static final String KEY_ACCOUNTS = "accounts";
    private static final String KEY_LAST_USER = "last_user";
    private static final String KEY_LOGIN_NAME = "login_name";
    private static final int MAX_ACCOUNTS = 5;

    private static LoginCache instance;

    private List<Account> accounts;
    private Account currentUser;
    private Account[] compareAccounts;

    public static synchronized LoginCache getInstance() {
        if (instance == null) {
            instance = new LoginCache();
        }
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * 指定下次登录时填入登录框的账号（不走自动登录）；空串为不指定
     */
    public static String getLastUserName(Context context) {
        return prefs(context).getString(KEY_LOGIN_NAME, "");
    }

    public void saveLoginData(Context context, String userName) {
        prefs(context).edit().putString(KEY_LOGIN_NAME, userName).apply();
    }

    public void init(Context context) {
        if (accounts != null) {
            return;
        }
        accounts = new ArrayList<Account>();
        try {
            JSONArray array = new JSONArray(prefs(context).getString(KEY_ACCOUNTS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                accounts.add(new Account(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Account> getUserInfoList(Context context) {
        init(context);
        return accounts;
    }

    public String getDefaultUserName() {
        if (accounts == null || accounts.isEmpty()) {
            return "";
        }
        return accounts.get(0).getUserName();
    }

    /**
     * 记住登录过的账号（登录框下拉），最近的排在最前
     */
    public void saveAccount(Context context, String uid, String account, String displayName, String token, int loginType) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        init(context);
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (account.equals(accounts.get(i).getUserName())) {
                accounts.remove(i);
            }
        }
        Account bean = new Account(account, "", AppInfoUtils.getAppName(context), System.currentTimeMillis());
        bean.setUserId(uid);
        bean.setNickName(displayName);
        bean.setToken(token);
        bean.setLoginType(loginType);
        accounts.add(0, bean);
        while (accounts.size() > MAX_ACCOUNTS) {
            accounts.remove(accounts.size() - 1);
        }
        saveAccounts(context, accounts);
    }

    public void saveAccounts(Context context, List accountList) {
        JSONArray array = new JSONArray();
        for (Object o : accountList) {
            try {
                array.put(new JSONObject(((Account) o).toJsonString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        prefs(context).edit().putString(KEY_ACCOUNTS, array.toString()).apply();
    }

    /**
     * 当前登录的账号
     */
    public void saveUser(Context context, String uid, String account, String displayName, String token, int loginType) {
        currentUser = new Account(account, "", "", System.currentTimeMillis());
        currentUser.setUserId(uid);
        currentUser.setNickName(displayName);
        currentUser.setToken(token);
        currentUser.setLoginType(loginType);
    }

    /**
     * 登录后拿到的用户资料补到当前账号上
     */
    public void saveUser(String uid, String userName, String avatar, String nickName) {
        if (currentUser == null) {
            currentUser = new Account(userName, "", "", System.currentTimeMillis());
        }
        currentUser.setUserId(uid);
        currentUser.setUserName(userName);
        currentUser.setAvatar(avatar);
        currentUser.setNickName(nickName);
    }

    /**
     * 记下本次登录的账号；与上次登录的不是同一个账号时留下 [上次, 本次] 供提示
     */
    public void saveUserWithActivity(Context context, String uid, String userName, String avatar, String nickName) {
        Account current = new Account(userName, "", "", System.currentTimeMillis());
        current.setUserId(uid);
        current.setAvatar(avatar);
        current.setNickName(nickName);
        current.setLoginType(currentUser.getLoginType());
        SharedPreferences sp = prefs(context);
        String last = sp.getString(KEY_LAST_USER, "");
        compareAccounts = null;
        if (!TextUtils.isEmpty(last)) {
            try {
                Account lastUser = new Account(new JSONObject(last));
                if (!TextUtils.isEmpty(uid) && !uid.equals(lastUser.getUserId())) {
                    compareAccounts = new Account[]{lastUser, current};
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        sp.edit().putString(KEY_LAST_USER, current.toJsonString()).apply();
    }

    public Account[] getAccountArray() {
        return compareAccounts;
    }

    public void clearUserInfo() {
        compareAccounts = null;
    }

    public void clearCurrentUser() {
        currentUser = null;
    }

    public void release() {
        accounts = null;
        currentUser = null;
        compareAccounts = null;
    }
}
