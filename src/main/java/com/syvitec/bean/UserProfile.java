/*
 * Holds a user's profile. updateFromJson fills only the identity, level, VIP, follower and sign-in
 * fields, while toString writes a wider set of fields out as a JSON string.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

public class UserProfile {
    public String userId;					// 用户ID
    public String icon;						// 用户头像URL
    public String displayName;//昵称

    public int level;
    public int vipLevel;
    public boolean isVip;                 //vip标记

    public int fansCount;//粉丝数
    public int followCount;//关注数
    public boolean isSigned;//false没有签到， true为签到

    public String nickName;					// 用户昵称
    public int experience;				// 经验值
    public int diffNextLevelExperience;	// 升至下一级还需要的经验值
    public String sex;					// 性别
    public String birthday;				// 生日
    public String signature;			// 个性签名
    public String phone;				// 绑定的手机号码
    public String email;				// 绑定的电子邮箱地址
    public boolean hasUserInfo;			// 是否有用户信息

    public UserProfile() {

    }

    /**
     * Each call overwrites these nine fields from the JSON, and a missing numeric key resets its
     * field to 0 or false instead of keeping the old value. nickName, experience, sex, birthday,
     * signature, phone, email and hasUserInfo are not touched here.
     */
    public void updateFromJson(JSONObject json){
        userId=ListUtils.safeString(json.optString("user_id"));
        icon = ListUtils.safeString(json.optString("icon"));
        displayName = ListUtils.safeString(json.optString("display_name"));
        level=json.optInt("level");
        vipLevel=json.optInt("vip_level");
        // isVip and isSigned are true only for the integer 1.
        isVip = (json.optInt("v_flag") == 1)?true:false;
        fansCount=json.optInt("fans_count");
        followCount=json.optInt("follow_count");
        isSigned = (json.optInt("signed_flag") == 1);
    }

    @Override
    public String toString() {
        // Any failure while putting values is swallowed, so whatever was added before the failure
        // is still returned. Null strings are left out of the output, because put with a null
        // value drops the key.
        JSONObject jo = new JSONObject();
        try{
            jo.put("icon", icon);
            jo.put("display_name", nickName);
            jo.put("level", level);
            jo.put("vip_level", vipLevel);
            jo.put("v_flag", isVip?1:0);
            jo.put("fans_count", fansCount);
            jo.put("follow_count", followCount);
            jo.put("signed_flag", isSigned?1:0);
            jo.put("icon", icon);
            jo.put("nick_name",nickName);
            jo.put("experience", experience);
            jo.put("diff_next_level_experience", diffNextLevelExperience);
            jo.put("sex", sex);
            jo.put("birthday", birthday);
            jo.put("signature", signature);
            jo.put("phone", phone);
            jo.put("email", email);
            jo.put("has_user_info", hasUserInfo);
        } catch (Exception e) {
        }

        return jo.toString();
    }
}
