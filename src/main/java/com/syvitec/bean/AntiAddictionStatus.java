/*
 * Parses an anti-addiction status response and answers play and verification questions from it.
 * userType, authType and packageFatigueType are compared against fixed string codes, so every
 * predicate relies on the constructor having set them. surplusTime is floored at 0.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 防沉迷
 */
public class AntiAddictionStatus implements Serializable {

    public String userType;        //用户类型
    public boolean canPlayGame;    //如果是未成年人，看下是否可以玩游戏
    public int surplusTime;        //剩余时间
    public String authType;        //认证类型
    public String msg;
    public String packageFatigueType; // 防沉迷开关 open 开启 close 关闭

    public AntiAddictionStatus(JSONObject jsonObject) {
        userType = ListUtils.safeString(jsonObject.optString("userType"));
        canPlayGame = jsonObject.optBoolean("canPlayGame");
        surplusTime = jsonObject.optInt("surplusTime");
        // A negative remaining time, such as -30, is clamped to 0, which makes the surplusTime <=
        // 0 test in needsAuth equivalent to == 0.
        if (surplusTime < 0) {
            surplusTime = 0;
        }
        authType = ListUtils.safeString(jsonObject.optString("authType"));
        msg = ListUtils.safeString(jsonObject.optString("msg"));
        packageFatigueType = ListUtils.safeString(jsonObject.optString("packageFatigueType"));
    }

    /**
     * True for a non-adult who may still play, such as a visitor with canPlayGame true; always
     * false for adults, whatever canPlayGame is.
     */
    public boolean isRestrictedPlayer() {
        return canPlayGame && !userType.contentEquals("adult");
    }

    /**
     * 不可玩游戏、authType != no_need_auth、防沉迷开关开启、非成年人且剩余时间已用完
     */
    public boolean needsAuth() {
        // All five conditions must hold. For example, an underage user with canPlayGame false,
        // authType need_auth, the switch "open" and 0 time left returns true, while the same user
        // with the switch "close" returns false.
        return !canPlayGame && !authType.contentEquals("no_need_auth") &&
                packageFatigueType.contentEquals("open") && !isAdult() && surplusTime <= 0;
    }

    /**
     * 是否必须认证
     */
    public boolean mustAuth() {
        return "must_auth".equals(authType);
    }

    /**
     * 是否需要认证
     */
    public boolean isNeedAuth() {
        return "need_auth".equals(authType);
    }

    public boolean isVisitor() {
        return this.userType.contentEquals("visitor");
    }

    public boolean isUnderage() {
        // Only these two levels count, so a visitor is neither underage nor adult.
        return userType.contentEquals("underage_level1") || userType.contentEquals("underage_level2");
    }

    /**
     * 是否是成年人
     */
    public boolean isAdult() {
        return userType.contentEquals("adult");
    }


}
