/*
 * Holds one saved login account: credentials, profile fields, token, last-login timestamp and
 * login type. The JSON constructor and toJsonString use the same nine keys, so a stored account
 * round-trips through a string. A new field must be added to the copy constructor, the JSON
 * constructor and toJsonString together. String getters turn null or empty values into "", and
 * getLoginType clamps the stored type.
 */
package com.syvitec.bean;

import android.text.TextUtils;

import com.c4197.syvitec.utils.ListUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class Account implements Serializable {
    /**
     * Kept fixed so Java serialization still accepts previously serialized instances after
     * compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String userName;// 账号或手机号
    private String pwd;
    private long timestamp;

    private String gameName;

    private String userId;
    private String nickName;
    private String token;
    private String avatar;
    private int loginType; // 1 账号   2、3、4 手机号   5、6 授权登录

    public Account() {
    }

    /**
     * Copies every field one by one; src must not be null.
     */
    public Account(Account src) {
        this.userId = src.userId;
        this.userName = src.userName;
        this.nickName = src.nickName;
        this.pwd = src.pwd;
        this.token = src.token;
        this.avatar = src.avatar;
        this.gameName = src.gameName;
        this.timestamp = src.timestamp;
        this.loginType = src.loginType;
    }

    /**
     * Builds a credential-only record: userId, nickName, token and avatar stay null and loginType
     * stays 0, which getLoginType later reports as 1.
     */
    public Account(String userName, String password, String gameName, long timestamp) {
        this.userName = userName;
        this.pwd = password;
        this.gameName = gameName;
        this.timestamp = timestamp;
    }

    /**
     * Missing keys yield optString's empty string, and 0 for timestamp and loginType; the key
     * names must stay identical to those written by toJsonString.
     */
    public Account(JSONObject json) {
        userId = ListUtils.safeString(json.optString("userId"));
        userName = ListUtils.safeString(json.optString("userName"));
        nickName = ListUtils.safeString(json.optString("nickName"));
        pwd = ListUtils.safeString(json.optString("pwd"));
        token = ListUtils.safeString(json.optString("token"));
        avatar = ListUtils.safeString(json.optString("avatar"));
        gameName = ListUtils.safeString(json.optString("gameName"));
        timestamp = json.optLong("timestamp");
        loginType = json.optInt("loginType");
    }

    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("userName", userName);
            json.put("nickName", nickName);
            json.put("pwd", pwd);
            json.put("token", token);
            json.put("avatar", avatar);
            json.put("gameName", gameName);
            json.put("timestamp", timestamp);
            json.put("loginType", loginType);
            // Any exception from put is logged and turned into "", so callers must treat an empty
            // result as a failed serialization rather than an empty object.
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Types 2, 3 and 4 share the same phone label, and types 1, 5 and 6 each have their own text
     * in full-width parentheses.
     */
    public String getLoginTypeLabel() {
        StringBuilder builder = new StringBuilder();
        if (loginType == 2) {
            builder.append("（").append("手机号").append("）");
        } else if (loginType == 1) {
            builder.append("（").append("星游账号").append("）");
        } else if (loginType == 3 || loginType == 4) {
            builder.append("（").append("手机号").append("）");
        } else if (loginType == 5) {
            builder.append("（").append("星游授权").append("）");
        } else if (loginType == 6) {
            builder.append("（").append("青果授权").append("）");
        }
        // Types outside 1 to 6, including the default 0, give an empty string, because this reads
        // the field directly and skips getLoginType's clamping.
        return builder.toString();
    }


    /**
     * Writes the same pwd field that is serialized under the "pwd" key.
     */
    public void setPassword(String password) {
        this.pwd = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * 密码
     */
    public String getPassword() {
        // Null and empty both come back as "", so callers cannot tell an unset password from an
        // empty one.
        return !TextUtils.isEmpty(pwd) ? pwd : "";
    }

    /**
     * 获取用户名
     */
    public String getUserName() {
        return !TextUtils.isEmpty(userName) ? userName : "";
    }

    /**
     * 最后登录时间
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 游戏名
     */
    public String getGameName() {
        return !TextUtils.isEmpty(gameName) ? gameName : "";
    }

    /**
     * 用户ID
     */
    public String getUserId() {
        return !TextUtils.isEmpty(userId) ? userId : "";
    }

    /**
     * 用户ID
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return !TextUtils.isEmpty(nickName) ? nickName : "";

    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * 登录令牌
     */
    public String getToken() {
        return !TextUtils.isEmpty(token) ? token : "";
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatar() {
        return !TextUtils.isEmpty(avatar) ? avatar : "";
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLoginType() {
        // Any value outside 1 to 6, such as 0 from a constructor that never set it, or 7, is
        // written back into the field as 1. This getter therefore changes state, and a later
        // toJsonString writes 1.
        if (loginType < 1 || loginType > 6) {
            loginType = 1;
        }
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
