/*
 * Parses the user-center profile response into user fields. As a side effect, it writes
 * authorization settings into the shared EntityAuthBean that SDK.getInstance() returns. Most
 * fields use the throwing JSONObject getters, so a missing or mistyped required key aborts
 * construction with JSONException. The bound accounts it collects are then queried by
 * hasVerifiedBind and hasUnverifiedBind.
 */
package com.syvitec.bean;

import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.JsonUtils;
import com.c4197.syvitec.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterProfile implements Serializable {

    public String userId;
    public String username;
    public String ccplayUsername;
    public String nickName;
    public String phone;
    public double ccplayMoney;
    public int couponCount;

    public String displayName;
    public String icon;
    public int level;
    public int vipLevel;
    public int vFlag;//是否是vip ：0否，1是
    public String vReason;
    public String userFlag;

    public List<BoundAppAccount> bindList = new ArrayList<>();

    /**
     * Every key read with getString, getInt or getDouble is required; if one is missing or cannot
     * be coerced, JSONException is thrown and no profile is built. The shared auth bean is
     * untouched in that case, because sdkAuthDetail is handled only after these reads.
     */
    public UserCenterProfile(JSONObject jsonObject) throws JSONException {
        this.nickName = ListUtils.safeString(jsonObject.getString("nick_name"));
        this.phone = ListUtils.safeString(jsonObject.getString("phone"));
        this.ccplayMoney = jsonObject.getDouble("ccplay_money");
        this.couponCount = jsonObject.getInt("coupon_count");

        this.userId = ListUtils.safeString(jsonObject.getString("user_id"));
        this.displayName = ListUtils.safeString(jsonObject.getString("display_name"));
        this.icon = ListUtils.safeString(jsonObject.getString("icon"));
        this.level = jsonObject.getInt("level");
        this.vipLevel = jsonObject.getInt("vip_level");
        this.vFlag = jsonObject.getInt("v_flag");
        this.vReason = ListUtils.safeString(jsonObject.getString("v_reason"));
        this.userFlag = ListUtils.safeString(jsonObject.getString("user_flag"));
        this.username = ListUtils.safeString(jsonObject.getString("username"));

        JSONObject sdkAuthDetail=jsonObject.optJSONObject("sdkAuthDetail");
        if(null!=sdkAuthDetail){
            // The singleton's EntityAuthBean is changed in place rather than stored on this
            // profile, so building a profile alters SDK-wide auth state; getEntityAuthBean must
            // return a non-null bean here.
            EntityAuthBean entityAuthBean= SDK.getInstance().getEntityAuthBean();
            entityAuthBean.userAuthStatus=sdkAuthDetail.optString("userAuthFlag");//用户认证状态
            entityAuthBean.authType=sdkAuthDetail.optString("appAuthFlag");//认证渠道配置
            // showImg, fatigueFlag and rechargeFlag are true only for the exact strings show or
            // open, and missing keys give false.
            entityAuthBean.showImg=sdkAuthDetail.optString("uploadIdPhotoFlag").equals("show");

            entityAuthBean.fatigueFlag=sdkAuthDetail.optString("fatigueFlag").equals("open");
            entityAuthBean.birthday=sdkAuthDetail.optString("birthday");

            entityAuthBean.rechargeFlag=sdkAuthDetail.optString("rechargeFlag").equals("open");

            entityAuthBean.overseas=sdkAuthDetail.optBoolean("overseas");
            entityAuthBean.allowChange=sdkAuthDetail.optBoolean("allowChange");
            entityAuthBean.verifyModal=ListUtils.safeString(sdkAuthDetail.optString("verifyModal"));
            entityAuthBean.verifyPassTip=ListUtils.safeString(sdkAuthDetail.optString("verifyPassTip"));
            entityAuthBean.pi=sdkAuthDetail.optString("pi");
        }
        // bindList is rebuilt only when the key is present, and an empty or non-array value leaves
        // it empty.
        if (jsonObject.has("bindList")) {
            bindList.clear();
            JSONArray jsonArray = jsonObject.optJSONArray("bindList");
            BoundAppAccount sonBean;
            if (jsonArray != null && jsonArray.length() != 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    sonBean = new BoundAppAccount(jsonArray.optJSONObject(i));
                    bindList.add(sonBean);
                }
            }
        }

        ccplayUsername = JsonUtils.getString(jsonObject, "ccplayUsername");
    }

    /**
     * Returns true as soon as any bound account reports isTypeTwo; an empty bindList gives false.
     */
    public boolean hasVerifiedBind() {
        for (BoundAppAccount ti : bindList) {
            if (ti.isTypeTwo()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works the same way with isTypeThree; an empty bindList gives false.
     */
    public boolean hasUnverifiedBind() {
        for (BoundAppAccount ti : bindList) {
            if (ti.isTypeThree()) {
                return true;
            }
        }
        return false;
    }

}
