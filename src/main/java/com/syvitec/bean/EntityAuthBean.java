/*
 * Holds a user's real-name verification state and the app's verification, anti-fatigue and
 * recharge settings as returned by the server. The JSON constructor maps server flag strings to
 * fields, turning uploadIdPhotoFlag, fatigueFlag and rechargeFlag into booleans by exact string
 * match. The query methods compare the stored strings against the constants.
 * needShowUserAuthDialog combines the app-level requirement, the user's status and the dialog
 * strategy into one decision.
 */
package com.syvitec.bean;

import android.text.TextUtils;

import com.c4197.syvitec.utils.ListUtils;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * 用户是否需要认证类.
 */
public class EntityAuthBean {
    /**
     * Possible appAuthFlag values, stored in authType.
     */
    public static final String AUTH_TYPE_NEED_ = "need_auth";
    public static final String AUTH_TYPE_NEED_NONE = "no_need_auth";
    public static final String AUTH_TYPE_NEED_MUST = "must_auth";

    /**
     * Possible userAuthFlag values, stored in userAuthStatus.
     */
    public static final String USER_AUTH_TYPE_TEENAGE = "auth_sucess_teenage";
    public static final String USER_AUTH_TYPE_SUCCESS = "auth_sucess_adult";
    public static final String USER_AUTH_TYPE_NONE = "no_auth";
    public static final String USER_AUTH_TYPE_FAIl = "auth_fail";
    public static final String USER_AUTH_TYPE_ING = "auth_ing";

    // 用户类型:
    // 1:成年人
    // 2:一级禁玩
    // 3:二级禁玩
    // 4:游客
    public static final String USER_TYPE_ADULT = "adult";
    public static final String USER_TYPE_UNDERAGE_LEVEL1 = "underage_level1";
    public static final String USER_TYPE_UNDERAGE_LEVEL2 = "underage_level2";
    public static final String USER_TYPE_VISITOR = "visitor";

    public static final String FATIGUE_TYPE_OPEN = "open";
    public static final String FATIGUE_TYPE_CLOSE = "close";

    public String userAuthStatus;
    public String authType;
    public String birthday;
    public boolean showImg;
    public String photoUrl;
    public String withSelfPhotoUrl;
    public String userName = "";
    public String userCard = "";
    public boolean uploadIcon;
    public boolean fatigueFlag;
    public boolean rechargeFlag;
    public int fatigueLimitTime;
    public int fatigueWarningTime;

    public boolean overseas;
    public boolean allowChange;

    /**
     * Possible verifyModal values, which decide whether the verification dialog appears and
     * whether it can be skipped.
     */
    public static final String USER_AUTH_STRATEGY_CLOSE="close";//不弹出
    public static final String USER_AUTH_STRATEGY_CAN_SKIP="show_can_skip";//可跳过
    public static final String USER_AUTH_STRATEGY_NOT_SKIP="show_not_skip";//不可跳过
    public String verifyModal;//是否弹出验证弹窗
    public String verifyPassTip;

    public String pi;

    public EntityAuthBean() {

    }

    /**
     * Copies only the listed fields; photoUrl, withSelfPhotoUrl, uploadIcon, userName and userCard
     * keep their defaults, so both names stay empty strings.
     */
    public EntityAuthBean(EntityAuthBean bean) {
        this.userAuthStatus = bean.userAuthStatus;
        this.authType = bean.authType;
        this.birthday = bean.birthday;
        this.showImg = bean.showImg;
        this.fatigueFlag = bean.fatigueFlag;
        this.rechargeFlag = bean.rechargeFlag;
        this.fatigueLimitTime = bean.fatigueLimitTime;
        this.fatigueWarningTime = bean.fatigueWarningTime;
        this.overseas = bean.overseas;
        this.allowChange = bean.allowChange;
        this.verifyModal = bean.verifyModal;
        this.verifyPassTip = bean.verifyPassTip;
        this.pi = bean.pi;
    }

    /**
     * Each boolean flag is true only for an exact match: fatigueFlag "open" gives true, while
     * "Open" or a missing key gives false.
     */
    public EntityAuthBean(JSONObject object) {
        this.userAuthStatus = ListUtils.safeString(object.optString("userAuthFlag"));
        this.authType = ListUtils.safeString(object.optString("appAuthFlag"));
        this.birthday = ListUtils.safeString(object.optString("birthday"));
        this.showImg = ListUtils.safeString(object.optString("uploadIdPhotoFlag")).equals("show");
        this.fatigueFlag = ListUtils.safeString(object.optString("fatigueFlag")).equals(FATIGUE_TYPE_OPEN);
        this.rechargeFlag = ListUtils.safeString(object.optString("rechargeFlag")).equals(FATIGUE_TYPE_OPEN);
        this.fatigueLimitTime = object.optInt("fatigueLimitTime");
        this.fatigueWarningTime = object.optInt("fatigueWarningTime");
        this.overseas = object.optBoolean("overseas");
        this.allowChange = object.optBoolean("allowChange");
        this.verifyModal = ListUtils.safeString(object.optString("verifyModal"));
        this.verifyPassTip = ListUtils.safeString(object.optString("verifyPassTip"));
        this.pi = ListUtils.safeString(object.optString("pi"));
    }

    public boolean shouldNeedAuth() {
        // True for any authType other than no_need_auth, including null or an unknown value.
        return !AUTH_TYPE_NEED_NONE.equals(authType);
    }

    public boolean isNeedAuth() {
        return AUTH_TYPE_NEED_.equals(authType);
    }

    public boolean mustAuth() {
        return AUTH_TYPE_NEED_MUST.equals(authType);
    }

    public boolean showUserAuth() {
        // Only unverified or failed users count as needing the prompt; teenage, adult and
        // in-progress statuses do not.
        return USER_AUTH_TYPE_NONE.equals(userAuthStatus) || USER_AUTH_TYPE_FAIl.equals(userAuthStatus);
    }

    public boolean needPhoto() {
        return showImg;
    }

    public boolean fatigueFlag() {
        return fatigueFlag;
    }

    public boolean isAdult() {
        return USER_AUTH_TYPE_SUCCESS.equals(userAuthStatus);
    }

    public boolean hasAuth() {
        // Counts both teenage and adult success as verified, while isAdult accepts only the adult
        // status.
        return USER_AUTH_TYPE_TEENAGE.equals(userAuthStatus) || USER_AUTH_TYPE_SUCCESS.equals(userAuthStatus);
    }

    public boolean isAuthFail() {
        return USER_AUTH_TYPE_FAIl.equals(userAuthStatus);
    }

    public boolean isAuthing() {
        return USER_AUTH_TYPE_ING.equals(userAuthStatus);
    }

    //用户弹窗实名认证  先判断当前不是免证包 且服务器有返回弹窗状态
    public boolean needShowUserAuthDialog() {
        // Example: authType need_auth, userAuthStatus auth_fail and verifyModal show_can_skip give
        // true; the same values with verifyModal close or empty give false.
        return shouldNeedAuth() && showUserAuth() && !TextUtils.isEmpty(verifyModal) && !USER_AUTH_STRATEGY_CLOSE.equals(verifyModal);
    }

    public boolean canSkipUserAuth() {
        return USER_AUTH_STRATEGY_CAN_SKIP.equals(verifyModal);
    }

    public boolean notSkipUserAuth() {
        return USER_AUTH_STRATEGY_NOT_SKIP.equals(verifyModal);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Class c = getClass();
        // getDeclaredFields also returns the static constants, so they appear in the output; a
        // field whose value cannot be read is printed as its name and a colon only.
        for (Field f : c.getDeclaredFields()) {
            sb.append(f.getName()).append(":");
            try {
                sb.append(String.valueOf(f.get(this)));
            } catch (Exception e) {

            }
            sb.append("\n");
        }
        return sb.toString();
    }
}
